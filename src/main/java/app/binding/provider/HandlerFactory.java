/*
 * Dagger factory whose get() calls the module's createMainHandler every time; sharing one Handler
 * depends on the caller wrapping it, as AppComponentImpl does with DoubleCheck.
 */
package app.binding.provider;

import android.os.Handler;

public final class HandlerFactory implements dagger.internal.Factory<Handler> {
  private final AppModule module;

  public HandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static HandlerFactory create(AppModule module) {
    return new HandlerFactory(module);
  }

  public static Handler provideHandler(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createMainHandler());
  }
}

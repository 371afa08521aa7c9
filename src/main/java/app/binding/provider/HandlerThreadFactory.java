/*
 * Dagger factory supplying the background HandlerThread obtained from the module's
 * getBackgroundThread, through the static provideHandlerThread that get() delegates to.
 */
package app.binding.provider;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements dagger.internal.Factory<HandlerThread> {
  private final AppModule module;

  public HandlerThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HandlerThread get() {
    return provideHandlerThread(module);
  }

  public static HandlerThreadFactory create(AppModule module) {
    return new HandlerThreadFactory(module);
  }

  public static HandlerThread provideHandlerThread(AppModule instance) {
    // NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBackgroundThread());
  }
}

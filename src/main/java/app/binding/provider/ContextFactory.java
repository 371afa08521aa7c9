/*
 * Dagger factory that supplies the Context returned by the module's getAppContext, creating
 * nothing itself and calling the module again on each get().
 */
package app.binding.provider;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    // Null results fail fast with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getAppContext());
  }
}

/*
 * Dagger factory that yields the ForegroundChecker from the module's getConfig on every get(); any
 * caching comes from the wrapper the component puts around it.
 */
package app.binding.provider;

import app.ui.base.ForegroundChecker;

public final class AppStatusFactory implements dagger.internal.Factory<ForegroundChecker> {
  private final AppModule module;

  public AppStatusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ForegroundChecker get() {
    return provideAppStatus(module);
  }

  public static AppStatusFactory create(AppModule module) {
    return new AppStatusFactory(module);
  }

  public static ForegroundChecker provideAppStatus(AppModule instance) {
    // A null from getConfig throws NullPointerException here instead of entering the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getConfig());
  }
}

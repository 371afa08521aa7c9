/*
 * Dagger factory that obtains the AppInitializer from the module's getContextProvider and rejects
 * a null result with NullPointerException; get() and the static provideSubComponent share that
 * path.
 */
package app.binding.provider;

import app.ui.base.AppInitializer;

public final class SubComponentFactory implements dagger.internal.Factory<AppInitializer> {
  private final AppModule module;

  public SubComponentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppInitializer get() {
    return provideSubComponent(module);
  }

  public static SubComponentFactory create(AppModule module) {
    return new SubComponentFactory(module);
  }

  public static AppInitializer provideSubComponent(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getContextProvider());
  }
}

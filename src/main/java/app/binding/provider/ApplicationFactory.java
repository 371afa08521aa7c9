/*
 * Dagger factory supplying the Application: get() delegates to the static provideApplication,
 * which asks the module's getApplication.
 */
package app.binding.provider;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(AppModule instance) {
    // A null from the module throws NullPointerException instead of entering the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getApplication());
  }
}

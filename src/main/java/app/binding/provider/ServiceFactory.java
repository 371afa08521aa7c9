/*
 * Dagger factory for the ImageRequestManager that holds a Provider<Application> and passes the
 * Application it yields to the module's createAppViewModel.
 */
package app.binding.provider;

import app.ui.image.ImageRequestManager;

import android.app.Application;

import javax.inject.Provider;

public final class ServiceFactory implements dagger.internal.Factory<ImageRequestManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ServiceFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageRequestManager get() {
    // Resolving applicationProvider here, not in the constructor, lets this factory be built
    // before the Application binding is ever requested.
    return provideService(module, applicationProvider.get());
  }

  public static ServiceFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ServiceFactory(module, applicationProvider);
  }

  public static ImageRequestManager provideService(AppModule instance, Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createAppViewModel(application));
  }
}

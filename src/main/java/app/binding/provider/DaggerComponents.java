/*
 * Builds the application dependency graph from an AppModule. Builder collects the module, and
 * build() checks that it was given before constructing AppComponentImpl. That constructor wraps
 * one factory per binding in DoubleCheck, so each accessor returns one lazily created instance for
 * the life of the component. Module methods therefore run on first request rather than at build
 * time, and their results are reused afterward.
 */
package app.binding.provider;

import app.ui.image.ImageRequestManager;
import app.ui.base.AppInitializer;
import app.ui.base.ForegroundChecker;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class DaggerComponents {
  private DaggerComponents() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule module;

    private Builder() {}

    /**
     * Rejects a null module at once with NullPointerException, so the error surfaces at this call
     * rather than later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.module = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule was never called; calling appModule twice
      // keeps only the last module.
      dagger.internal.Preconditions.checkBuilderRequirement(module, AppModule.class);
      return new AppComponentImpl(module);
    }
  }

  /**
   * Holds one memoized provider per binding, and each accessor below simply delegates to its
   * provider.
   */
  public static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<Application> applicationProvider;

    private Provider<AppInitializer> appInitializerProvider;

    private Provider<Context> contextProvider;

    private Provider<HandlerThread> handlerThreadProvider;

    private Provider<Handler> mainHandlerProvider;

    private Provider<ForegroundChecker> appStatusProvider;

    private Provider<Gson> gsonProvider;

    private Provider<ImageRequestManager> imageRequestManagerProvider;

    private AppComponentImpl(AppModule module) {
      initialize(module);

    }

    /**
     * applicationProvider is assigned before imageRequestManagerProvider because ServiceFactory
     * captures that field's current value; reversing the order would hand it null, and the first
     * request for the image manager would then throw NullPointerException.
     */
    private void initialize(final AppModule module) {
      // DoubleCheck caches the first value the wrapped factory produces, so getApplication returns
      // the same object on every call.
      this.applicationProvider = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(module));
      this.appInitializerProvider = dagger.internal.DoubleCheck.provider(SubComponentFactory.create(module));
      this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(module));
      this.handlerThreadProvider = dagger.internal.DoubleCheck.provider(HandlerThreadFactory.create(module));
      this.mainHandlerProvider = dagger.internal.DoubleCheck.provider(HandlerFactory.create(module));
      this.appStatusProvider = dagger.internal.DoubleCheck.provider(AppStatusFactory.create(module));
      this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(module));
      // The image manager receives its Application through the memoized applicationProvider, so it
      // is the same instance that getApplication returns.
      this.imageRequestManagerProvider = dagger.internal.DoubleCheck.provider(ServiceFactory.create(module, applicationProvider));
    }

    @Override
    public ForegroundChecker getAppStatus() {
      return appStatusProvider.get();
    }

    @Override
    public Context getContext() {
      return contextProvider.get();
    }

    @Override
    public Application getApplication() {
      return applicationProvider.get();
    }

    @Override
    public Handler getMainHandler() {
      return mainHandlerProvider.get();
    }

    @Override
    public AppInitializer getAppInitializer() {
      return appInitializerProvider.get();
    }

    @Override
    public ImageRequestManager getImageRequestManager() {
      return imageRequestManagerProvider.get();
    }

    @Override
    public Gson getGson() {
      return gsonProvider.get();
    }

    @Override
    public void inject(AppInitializer instance) {
    }

    @Override
    public HandlerThread getHandlerThread() {
      return handlerThreadProvider.get();
    }
  }
}

/*
 * Dagger factory producing Gson through the module's createGson; uncached by itself, it relies on
 * the component's DoubleCheck wrapper for a single shared instance.
 */
package app.binding.provider;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Factory<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createGson());
  }
}

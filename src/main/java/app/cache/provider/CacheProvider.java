package app.cache.provider;

/**
 * The instance the startup factory CrashReporterInitializer makes. The tree shows no member of it and no
 * locator binding that asks for it, so it holds nothing.
 */
public class CacheProvider {
}

package app.core.context;

/**
 * The owner a locator may be bound to; an owned locator hands its lookups to the InstanceFactory
 * service. Nothing in the app binds one, so lookups go through the registry.
 */
public class AppContextHolder {
}

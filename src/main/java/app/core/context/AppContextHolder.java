package app.core.context;

/**
 * The component a scoped service lookup belongs to; InstanceFactory makes its instances.
 */
public class AppContextHolder {
}

package app.core.context;

/**
 * Has no fields or methods; it only exists as a type.
 */
public class StartupPlaceholder {

}

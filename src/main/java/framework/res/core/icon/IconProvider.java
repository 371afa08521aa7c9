package framework.res.core.icon;

/**
 * Supplies an icon resource by class name (LocationPlugin registers its providers' names);
 * each provider answers its drawable id.
 */
public abstract class IconProvider {

    public abstract int getIconRes();
}

package vendor.ui.icon.base;

/** Supplies the drawable of an icon; each app module names its own by subclassing. */
public abstract class BaseIconProvider {
    public abstract int getIconRes();
}

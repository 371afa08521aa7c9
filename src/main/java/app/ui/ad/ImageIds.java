/*
 * Fixed drawable resource IDs for the close and logo icons, assigned once when the class loads.
 */
package app.ui.ad;

/**
 * SDK drawable资源ID
 */
public final class ImageIds {

    public static final int closeIcon;

    public static final int logoIcon;

    static {
        closeIcon = 2131231061;
        logoIcon = 2131231056;
    }
}

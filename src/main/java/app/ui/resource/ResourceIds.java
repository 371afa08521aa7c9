/*
 * Holds one fixed layout resource ID, assigned when the class loads.
 */
package app.ui.resource;

/**
 * SDK布局资源ID
 */
public final class ResourceIds {

    public static final int defaultLayout;

    static {
        defaultLayout = 2131493185;
    }
}

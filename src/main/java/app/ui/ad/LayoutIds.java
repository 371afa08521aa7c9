/*
 * Fixed layout resource IDs, assigned once when the class loads; NativeAdHelper inflates
 * nativeAdLayout from here.
 */
package app.ui.ad;

/**
 * SDK布局ID
 */
public final class LayoutIds {

    public static final int coverLayout;

    public static final int nativeAdLayout;

    public static final int unifiedLayout;

    static {
        nativeAdLayout = 2131492993;
        coverLayout = 2131492987;
        unifiedLayout = 2131492998;
    }
}

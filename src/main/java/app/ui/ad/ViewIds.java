/*
 * Fixed view IDs looked up inside inflated layouts; NativeAdHelper uses containerView and
 * imageView.
 */
package app.ui.ad;

/**
 * SDK视图ID
 */
public final class ViewIds {

    public static final int adView;

    public static final int containerView;

    public static final int imageView;

    static {
        imageView = 2131296693;
        containerView = 2131296690;
        adView = 2131297964;
    }
}

/*
 * Holds two fixed layout resource ids as compile-time int constants.
 */
package ad.fullscreen;

public final class LayoutIdGroup {
    public static final int LAYOUT_ID_A = 2131493393;
    public static final int LAYOUT_ID_B = 2131493392;
}

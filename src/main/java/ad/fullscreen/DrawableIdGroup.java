/*
 * Holds one fixed drawable resource id as a compile-time int constant.
 */
package ad.fullscreen;

public final class DrawableIdGroup {
    public static final int DRAWABLE_ID = 2131231583;
}

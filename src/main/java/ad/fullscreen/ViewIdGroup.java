/*
 * Holds four fixed view resource ids as compile-time int constants in one final class.
 */
package ad.fullscreen;

public final class ViewIdGroup {
    public static final int VIEW_ID_A = 2131297968;
    public static final int VIEW_ID_B = 2131297964;
    public static final int VIEW_ID_C = 2131297963;
    public static final int VIEW_ID_D = 2131297967;
}

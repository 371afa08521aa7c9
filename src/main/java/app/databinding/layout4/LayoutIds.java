/*
 * Holds one layout resource ID, set in a static initializer.
 */
package app.databinding.layout4;

public final class LayoutIds {
    /**
     * 资源 ID
     */
    public static final int mainLayoutId;

    static {
        mainLayoutId = 2131298050;
    }
}

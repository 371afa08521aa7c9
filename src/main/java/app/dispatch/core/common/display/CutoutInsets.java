package app.dispatch.core.common.display;

/** The room a display cutout (notch) takes at each edge of the screen, in pixels. */
public final class CutoutInsets {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public CutoutInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

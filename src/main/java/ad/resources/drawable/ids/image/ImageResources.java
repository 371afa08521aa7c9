package ad.resources.drawable.ids.image;

import com.mqa.jdsjzh.R;

/** Drawable ids of the house templates' own art. */
public final class ImageResources {
    /** The decoration shown beside the feed template's button in its tall layouts. */
    public static final int decorImage = R.drawable.house_decor;

    private ImageResources() {
    }
}

package adsdk.res.generated.drawable.icons;

import com.mqa.jdsjzh.R;

/** Drawable ids of the ad views' built-in icons. */
public final class Icons {
    public static final int CLOSE = R.drawable.gdt_ad_close;

    private Icons() {
    }
}

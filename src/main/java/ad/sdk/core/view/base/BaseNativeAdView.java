package ad.sdk.core.view.base;

import ads.view.NativeAdData;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Base of the house feed template (ad.sdk.core.view.nativead.NativeAdView): the house template base
 * ad.view.base.NativeAdView, plus the picture the template loads for its own image view.
 */
public abstract class BaseNativeAdView extends ad.view.base.NativeAdView {
    protected Bitmap adBitmap;

    public BaseNativeAdView(Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }
}

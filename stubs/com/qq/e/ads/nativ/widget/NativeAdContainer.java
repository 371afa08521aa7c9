// Stand-in for the GDT ad SDK's NativeAdContainer: the view group a native ad is bound to.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }

    /** Layouts (the native splash page) declare it. */
    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

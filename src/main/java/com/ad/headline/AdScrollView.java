/*
 * A ScrollView that, while measuring, replaces the parent's height spec with an AT_MOST limit
 * taken from the display metrics. The context given to any constructor is kept so that onMeasure
 * can reach the window manager.
 */
package com.ad.headline;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

/**
 * Scroll view whose height is limited to half of the screen height.
 */
public class AdScrollView extends ScrollView {
    /**
     * Kept only so onMeasure can cast it to Activity and read the display size.
     */
    private Context context;

    public AdScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public AdScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public AdScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        try {
            // If the context is not an Activity, the ClassCastException is swallowed and the
            // parent's height spec is used unchanged.
            Activity currentActivity = (Activity) context;
            Display display = currentActivity.getWindowManager().getDefaultDisplay();
            DisplayMetrics d = new DisplayMetrics();
            display.getMetrics(d);
            int heightMultiple = 2;// Adjust the size of the view
            // For a 1920 px tall display the spec becomes AT_MOST 960, so the view can be shorter
            // but not taller. The parent's own height limit is discarded.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(d.heightPixels / heightMultiple, MeasureSpec.AT_MOST);
        } catch (Exception ignored) {
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}

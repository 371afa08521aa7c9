package com.kwad.components.ad.reward.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.kwad.sdk.utils.UrlUtils;

/** The reward and fullscreen pages' root view: it remembers where the last touch went down, for the click logs. */
public class RewardRootContainer extends FrameLayout {
    private final UrlUtils.SizeSpec touchCoords = new UrlUtils.SizeSpec();

    public RewardRootContainer(Context context) {
        super(context);
    }

    public RewardRootContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchCoords.width = (int) event.getX();
            touchCoords.height = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    /** The last touch-down point (x as width, y as height). */
    public UrlUtils.SizeSpec getTouchCoords() {
        return touchCoords;
    }
}

package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/** The slide hint's panel of the splash's shake-and-slide view: it pops up from below when the view shows. */
public class KsSlidePopUpView extends FrameLayout {

    public KsSlidePopUpView(Context context) {
        this(context, null);
    }

    public KsSlidePopUpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        setTranslationY(getHeight());
        animate().translationY(0f).setDuration(400).start();
    }
}

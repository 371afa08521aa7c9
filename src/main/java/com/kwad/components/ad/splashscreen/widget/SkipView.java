package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

/**
 * The splash's skip button and countdown: it shows the skip tips and the seconds left, counts down while the
 * splash is visible (B resumes, A pauses), tells its listener each second, on a click, and when the time is up.
 */
public class SkipView extends TextView {
    private a listener;
    private String skipTips = "";
    private int secondsLeft;
    private boolean running;
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running || finished) {
                return;
            }
            secondsLeft--;
            showText();
            if (listener != null) {
                listener.U(secondsLeft);
            }
            if (secondsLeft <= 0) {
                finished = true;
                running = false;
                if (listener != null) {
                    listener.lu();
                }
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    /** Hears the skip button: U each second with the seconds left, lt on a click, lu when the time is up. */
    public interface a {
        void U(int skipLeftSecond);

        void lt();

        void lu();
    }

    public SkipView(Context context) {
        this(context, null);
    }

    public SkipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.lt();
                }
            }
        });
    }

    public void setOnViewListener(a listener) {
        this.listener = listener;
    }

    public void a(SplashSkipViewModel model, AdInfo adInfo) {
        skipTips = AdInfoUtils.getSkipTips(adInfo);
        secondsLeft = model.skipSecond;
        showText();
        setVisibility(VISIBLE);
    }

    private void showText() {
        setText(skipTips + " " + Math.max(secondsLeft, 0));
    }

    /** The width (px) the skip area needs around this button: the text's width, at least minWidthDp. */
    public int W(int minWidthDp) {
        int minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minWidthDp, getResources().getDisplayMetrics());
        return Math.max((int) getPaint().measureText(getText().toString()), minWidth);
    }

    /** The splash became visible: the countdown runs. */
    public void B(AdInfo adInfo) {
        if (running || finished) {
            return;
        }
        running = true;
        postDelayed(tick, 1000);
    }

    /** The splash is no longer visible: the countdown pauses. */
    public void A(AdInfo adInfo) {
        running = false;
        removeCallbacks(tick);
    }

    /** The splash is gone: the countdown stops for good. */
    public void bG() {
        finished = true;
        A(null);
    }
}

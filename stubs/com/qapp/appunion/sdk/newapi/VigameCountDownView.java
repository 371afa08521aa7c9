// Stand-in for the appunion ("Vigame") ad SDK's VigameCountDownView: shows the seconds left of a
// countdown of a set length and tells its listener when it starts and ends.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

public class VigameCountDownView extends TextView {

    public interface o00O0o0o_2 {
        void onStartCount();

        void onFinishCount();
    }

    private long timeLength;
    private CountDownTimer timer;
    private o00O0o0o_2 listener;

    public VigameCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
    }

    public void setCountDownTimerListener(o00O0o0o_2 listener) {
        this.listener = listener;
    }

    public void setEndText(String text) {
        setText(text);
    }

    /** Counts down what is left of the length after {@code fromMillis}. */
    public void start(long fromMillis) {
        stop();
        timer = new CountDownTimer(Math.max(0, timeLength - fromMillis), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinishCount();
                }
            }
        };
        timer.start();
        if (listener != null) {
            listener.onStartCount();
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

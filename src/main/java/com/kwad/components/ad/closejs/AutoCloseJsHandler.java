/*
 * Drives an auto-close countdown for a web ad page and reports each remaining second to a bound
 * JavaScript callback. fromTemplate picks a timer or countdown type and a duration from the ad
 * info; startTimer seeds the inner CountdownTask, which reposts itself on the UI thread once a
 * second and feeds dispatchResult. If startTimer runs before bindCallback, the start is deferred
 * and replayed when the callback arrives. At zero the optional CloseListener is told before the JS
 * side gets its result, and onDestroy drops the callback so later ticks report nothing.
 */
package com.kwad.components.ad.closejs;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.interstitial.config.InterstitialUtils;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

public final class AutoCloseJsHandler implements JsHandler {
    /**
     * Sent as CloseResult.type and to CloseListener; TYPE_COUNTDOWN goes with playable-enabled
     * ads, this value with the plain autoCloseTime case.
     */
    public static int TYPE_TIMER = 1;

    public static int TYPE_COUNTDOWN = 2;

    private JsCallback callback;

    private CountdownTask timerTask = new CountdownTask();

    private int type;

    private int closeTime;

    @Nullable
    private Runnable pendingRun = null;

    private CloseListener closeListener;

    private AutoCloseJsHandler(int type,
            int closeTime) {
        this.type = type;
        this.closeTime = closeTime;
    }

    private void dispatchResult(int closeTime) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 195),
                new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 142)).append(closeTime)
                        .append(StringDecoder.decode(new byte[]{}, 10)).append(this.callback)
                        .toString());
        // Negative values mean the countdown is over; a missing callback, before binding or after
        // onDestroy, drops the tick.
        if (closeTime < 0) {
            return;
        }
        if (this.callback == null) {
            return;
        }

        // The listener fires only on the zero tick, and before the JS callback receives the same
        // value.
        if (this.closeListener != null && closeTime == 0) {
            this.closeListener.onAutoClose(this.type);
        }
        CloseResult result = new CloseResult();
        result.resultCode = closeTime;
        result.type = this.type;
        if (this.callback != null) {
            this.callback.onSuccess(result);
        }
    }

    @Nullable
    public static AutoCloseJsHandler fromTemplate(AdTemplate template) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(template);
        if (!!AdInfoUtils.isVideoMaterial(adInfo)) {
            return null;
        }

        // Playable-enabled ads get a countdown capped by the show duration; others use the raw
        // autoCloseTime, and a non-positive value means no handler.
        if (AdInfoUtils.isPlayableEnabled(adInfo)) {
            return new AutoCloseJsHandler(TYPE_COUNTDOWN,
                    resolveCloseTime(adInfo));
        }

        int autoCloseTime = adInfo.adInsertScreenInfo.autoCloseTime;
        if (autoCloseTime > 0) {
            return new AutoCloseJsHandler(TYPE_TIMER, autoCloseTime);
        }

        return null;
    }

    public static void sendResultTo(AutoCloseJsHandler handler, int value) {
        handler.dispatchResult(value);
    }

    private static int resolveCloseTime(AdInfo adInfo) {
        int adShowDuration = InterstitialUtils.getAdShowDuration(adInfo);
        // Example: a show duration of 0 becomes 60, and with autoCloseTime 15 the result is
        // min(60, 15) = 15; with autoCloseTime 0 it stays 60.
        if (adShowDuration <= 0) {
            adShowDuration = 60;
        }
        int autoCloseTime = adInfo.adInsertScreenInfo.autoCloseTime;
        if (autoCloseTime > 0) {
            return Math.min(adShowDuration, autoCloseTime);
        }
        return adShowDuration;
    }

    public final void startTimer() {
        Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 174),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 178))
                        .append(this.callback).toString());
        if (this.callback == null) {
            // Start again once the callback gets bound.
            this.pendingRun = new Runnable() {
                @Override
                public final void run() {
                    AutoCloseJsHandler.this.startTimer();
                }
            };
            return;
        }

        // Each start resets the counter to the full closeTime before posting the task.
        this.timerTask.setRemaining(this.closeTime);
        HandlerUtils.runOnUiThread(this.timerTask);
    }

    public final void pauseTimer() {
        this.timerTask.setPaused(true);
    }

    public final void resumeTimer() {
        this.timerTask.setPaused(false);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 33);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    public final void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public final void bindCallback(String string, @NonNull JsCallback callback) {
        this.callback = callback;
        // Running the deferred start after the callback is stored lets startTimer pass its null
        // check this time.
        if (this.pendingRun != null) {
            this.pendingRun.run();
            this.pendingRun = null;
        }

    }

    public final class CountdownTask implements Runnable {
        private boolean paused = false;

        private int remaining = -1;

        private CountdownTask() {
        }

        public final void setRemaining(int value) {
            this.remaining = value;
        }

        @Override
        public final void run() {
            Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 211),
                    new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 190)).append(this.paused)
                            .append(StringDecryptKt.decryptString(new byte[]{}, 206)).append(this.remaining)
                            .toString());
            // While paused the task keeps polling every second without consuming a tick, so
            // resuming continues from the same value.
            if (this.paused) {
                HandlerUtils.runOnUiThreadDelay(this, null, 1000L);
                return;
            }

            int r = this.remaining;
            // Example: closeTime 3 dispatches 3, 2, 1, 0 a second apart, then remaining is -1 and
            // the task stops reposting.
            if (r < 0) {
                return;
            }
            sendResultTo(AutoCloseJsHandler.this, r);
            this.remaining--;
            HandlerUtils.runOnUiThreadDelay(this, null, 1000L);
        }

        public final void setPaused(boolean paused) {
            this.paused = paused;
        }
    }

    @KsJson
    public static class CloseResult extends BaseModel {
        public int type;

        public int resultCode;
    }

    public interface CloseListener {
        void onAutoClose(int type);
    }
}

/*
 * Shares two device sensors among native ad views. Readings from the angle sensor go to the single
 * AngleListener whose view is visible and lies nearest the vertical middle of the screen. Events
 * from the rotate sensor go to the first usable RotateListener in registration order. Each sensor
 * is created lazily by the first add call for it and reused afterwards. The angle threshold is
 * fixed by that first caller, while every addCallback pushes new rotate info. Listeners are kept
 * in copy-on-write lists so removal can happen while iterating, and views are held only through
 * weak references.
 */
package com.kwad.components.ad.nativead;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.kwad.sdk.view.display.DisplayUtils;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.sensor.AngleSensor;
import com.kwad.sdk.core.sensor.RotateSensor;
import com.kwad.sdk.core.sensor.AngleSensorListener;
import com.kwad.sdk.core.sensor.RotateSensorListener;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.ViewUtils;
import com.u.boh.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeRotateManager {

    /**
     * Shared by every caller through the static throttle. It holds the elapsedRealtime of the last
     * permitted run and starts at zero, so the first call passes.
     */
    private static long lastThrottleTime = 0;


    private CopyOnWriteArrayList<ViewEntry> viewEntries = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<CallbackEntry> callbackEntries = new CopyOnWriteArrayList<>();
    private RotateSensor rotateSensor;
    /**
     * The real screen height in pixels, captured once when the angle sensor is created. Half of it
     * is the reference line used by notifyClosestView.
     */
    private int viewportHeight;

    private AngleSensor angleSensor;

    // Passes the angle to the listener whose visible view lies closest to the vertical middle of the screen.
    private void notifyClosestView(double d) {
        CopyOnWriteArrayList<ViewEntry> entries = viewEntries;
        // The minimum visible share for ViewUtils.isVisible, as a percentage. For example, a ratio
        // of 0.5 becomes 50.
        int viewVisiblePercent = (int) (ConfigHelper.getAxuRatio() * 100);
        if (entries.isEmpty()) {
            return;
        }
        int i = Integer.MAX_VALUE;
        ViewEntry bestViewEntry = null;
        ViewEntry viewEntry = null;
        for (ViewEntry entry : entries) {
            WeakReference<View> weakReference = entry.viewRef;
            if (weakReference == null || weakReference.get() == null) {
                continue;
            }
            Rect rect2 = new Rect();
            if (weakReference.get().getGlobalVisibleRect(rect2) && ViewUtils.isVisible(weakReference.get(), viewVisiblePercent)) {
                int i2 = this.viewportHeight / 2;
                // The score is the distance from the nearer edge to the middle. With a height of
                // 2000 the middle is 1000, so a view with top 900 and bottom 1400 scores min(100,
                // 400) = 100.
                int min = Math.min(Math.abs(rect2.top - i2), Math.abs(rect2.bottom - i2));
                if (min < i) {
                    bestViewEntry = entry;
                    i = min;
                } else if (min == i) {
                    viewEntry = entry;
                }
            }
        }
        if (bestViewEntry != null) {
            if (viewEntry != null) {
                Rect rect3 = new Rect();
                bestViewEntry.viewRef.get().getGlobalVisibleRect(rect3);
                Rect rect4 = new Rect();
                viewEntry.viewRef.get().getGlobalVisibleRect(rect4);
                // On a tie, the entry with the larger top coordinate wins, which is the view that
                // sits lower on the screen.
                if (rect3.top < rect4.top) {
                    bestViewEntry = viewEntry;
                }
            }
            bestViewEntry.listener.onAngle(d);
        }
    }

    public static NativeRotateManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Runs only when no angle sensor exists yet. It starts a fresh view list, then sets the
     * threshold and registers the sensor with the given context.
     */
    private void initAngleSensor(float angle, Context context) {
        this.angleSensor = new AngleSensor(angle);
        this.viewEntries = new CopyOnWriteArrayList<>();
        this.angleSensor.setListener(new AngleSensorListener() {
            @Override
            public final void onAngleChanged(double angle) {
                if (viewEntries == null) {
                    return;
                }
                NativeRotateManager.this.notifyClosestView(angle);
                // After each delivered angle, the sensor is reset on the UI thread 500 ms later.
                HandlerUtils.runOnUiThreadDelay(
                        new BackgroundTask() {
                            @Override
                            public final void doTask() {
                                Logger2.d(StringDecoder.decode(new byte[]{}, 77), StringDecryptKt.decryptString(new byte[]{}, 249));
                                angleSensor.reset();
                            }
                        },
                        null,
                        500);
            }

            @Override
            public final void onSensorUnavailable() {
            }
        });
        this.angleSensor.updateThreshold(angle);
        this.angleSensor.register(context);
    }

    // Returns true at most once every 500 ms.
    public synchronized static boolean allowThrottledRun() {
        // The method is synchronized on the class, so two threads cannot both pass in the same
        // window. For example, after a run at 1000, a call at 1400 returns false, and a call at
        // 1501 returns true because 501 > 500. A gap of exactly 500 still returns false.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastThrottleTime > 500) {
            lastThrottleTime = elapsedRealtime;
            return true;
        }
        return false;
    }

    /**
     * The sensor is built once. Later addCallback calls only update its rotate info.
     */
    private void initRotateSensor(AdMatrixInfo.RotateInfo rotateInfo, Context context) {
        this.rotateSensor = new RotateSensor(rotateInfo);
        this.rotateSensor.setListener(new RotateSensorListener() {
            @Override
            public final void onRotate(String str) {
                if (callbackEntries == null) {
                    return;
                }
                // Only the first usable callback receives the event.
                for (CallbackEntry entry : callbackEntries) {
                    if (entry != null && entry.callback != null) {
                        entry.callback.onRotateChanged(str);
                        return;
                    }
                }
            }

            @Override
            public final void onSensorUnavailable() {
            }
        });
        this.rotateSensor.register(context);
    }

    public final void addCallback(AdMatrixInfo.RotateInfo rotateInfo, Context context, RotateListener rotateListener) {
        RotateSensor rotateSensor = this.rotateSensor;
        if (rotateSensor == null) {
            initRotateSensor(rotateInfo, context);
        } else {
            rotateSensor.updateRotateInfo(rotateInfo);
        }
        // Duplicates are allowed, so the same listener added twice appears twice. removeCallback
        // removes every matching entry.
        this.callbackEntries.add(new CallbackEntry(rotateListener, context));
    }

    public final void removeCallback(RotateListener rotateListener) {
        // Iteration runs over a snapshot of the copy-on-write list, so removing entries inside the
        // loop is allowed.
        for (CallbackEntry entry : this.callbackEntries) {
            if (entry != null && entry.callback == rotateListener) {
                this.callbackEntries.remove(entry);
            }
        }
        Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 171) + this.callbackEntries.size());

    }

    /**
     * start and stop affect only the rotate sensor, and both do nothing before the first
     * addCallback. Nothing in this class unregisters the angle sensor.
     */
    public final void start(Context context) {
        try {
            RotateSensor rotateSensor = this.rotateSensor;
            if (rotateSensor != null) {
                rotateSensor.register(context);
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public final void stop(Context context) {
        try {
            RotateSensor rotateSensor = this.rotateSensor;
            if (rotateSensor != null) {
                rotateSensor.unregister(context);
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * A null view, or a view without a context, is ignored silently. The angle argument is used
     * only when the sensor is first created.
     */
    public final void addViewListener(float angle, View view, AngleListener angleListener) {
        if (view != null && view.getContext() != null) {
            if (this.angleSensor == null) {
                this.viewportHeight = DisplayUtils.getRealScreenHeight(view.getContext());
                initAngleSensor(angle, view.getContext());
            }
            this.viewEntries.add(new ViewEntry(angleListener, view));
        }
    }

    public final void removeViewListener(AngleListener angleListener) {
        // Entries are matched by listener identity. An entry whose view has been garbage-collected
        // stays in the list until its listener is removed, but notifyClosestView skips it.
        for (ViewEntry entry : this.viewEntries) {
            if (entry.listener == angleListener) {
                this.viewEntries.remove(entry);
            }
        }
        Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 122), StringDecryptKt.decryptString(new byte[]{}, 7) + this.viewEntries.size());
    }

    /**
     * Holder idiom: the instance is created on first access to this class, and JVM class
     * initialization makes that creation thread-safe.
     */
    public static final class SingletonHolder {
        private static final NativeRotateManager INSTANCE = new NativeRotateManager();

        public static NativeRotateManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The view is held weakly so the manager does not keep it alive, while the listener is held
     * strongly.
     */
    public static final class ViewEntry {
        private final WeakReference<View> viewRef;
        private final AngleListener listener;

        public ViewEntry(AngleListener angleListener, View view) {
            this.viewRef = new WeakReference<>(view);
            this.listener = angleListener;
        }
    }

    public static final class CallbackEntry {
        private RotateListener callback;
        private Context mContext;

        public CallbackEntry(RotateListener rotateListener, Context context) {
            this.callback = rotateListener;
            this.mContext = context;
        }
    }


    public interface AngleListener {
        void onAngle(double d);
    }


    public interface RotateListener {
        void onRotateChanged(String str);
    }


}

/*
 * Turns accelerometer events into a one-shot tilt report. register sends onSensorUnavailable when
 * there is no accelerometer, else resets and subscribes at UI rate. The first event after that
 * sets the base angle, and later events are measured against it. The flags hasBase and fired carry
 * this state between events.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the device's sideways tilt (from the accelerometer's gravity): once it has tilted past the threshold
 * (degrees) from where it was held at the start, the listener hears the tilt, once until {@link #reset()}.
 */
public final class AngleSensor implements SensorEventListener {
    private float threshold;
    private AngleSensorListener listener;
    private boolean hasBase;
    /**
     * Angle of the first event after a reset; it stays fixed until the next reset.
     */
    private double baseAngle;
    /**
     * Set once a tilt is reported; only reset clears it, so further tilts are ignored.
     */
    private boolean fired;

    public AngleSensor(float threshold) {
        this.threshold = threshold;
    }

    public void setListener(AngleSensorListener listener) {
        this.listener = listener;
    }

    /**
     * Applies to the next events only; a tilt already reported is not reported again.
     */
    public void updateThreshold(float threshold) {
        this.threshold = threshold;
    }

    /** Starts again from the current position. */
    public void reset() {
        hasBase = false;
        fired = false;
    }

    public void register(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            if (listener != null) {
                listener.onSensorUnavailable();
            }
            return;
        }
        // Clears the base before subscribing, so the first event taken from this registration
        // becomes the base.
        reset();
        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Angle of the x axis above the horizontal, from -90 to 90. A flat phone (0, 0, 9.8) gives
        // 0, and (4.9, 0, 8.49) gives about 30.
        double angle = Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        if (!hasBase) {
            baseAngle = angle;
            hasBase = true;
            return;
        }
        // Signed, so tilting either way can fire. With threshold 20 and base 0, an angle of 25
        // reports 25 and an angle of -25 reports -25.
        double tilt = angle - baseAngle;
        // With no listener, fired stays false, so a listener set later still hears the next tilt
        // past the threshold.
        if (!fired && Math.abs(tilt) >= threshold && listener != null) {
            fired = true;
            listener.onAngleChanged(tilt);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

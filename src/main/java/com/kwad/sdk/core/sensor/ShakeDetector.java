/*
 * Reports device shakes from accelerometer events through a ShakeListener. register subscribes at
 * UI rate and re-arms the detector. Each event measures how far the acceleration's size is from
 * gravity. The shaken flag makes a shake count once: it is set on a report and cleared when an
 * event falls under the threshold.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects a shake of the device: the accelerometer's acceleration beyond gravity (m/s²) past the threshold
 * counts as a shake, reported once until the acceleration falls back under the threshold.
 */
public final class ShakeDetector implements SensorEventListener {
    private float threshold;
    private ShakeListener listener;
    /**
     * True from a report until an event falls under the threshold.
     */
    private boolean shaken;

    public ShakeDetector(float threshold) {
        this.threshold = threshold;
    }

    public void setShakeListener(ShakeListener listener) {
        this.listener = listener;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void register(Context context) {
        SensorManager manager = sensorManager(context);
        // A null context or a missing service returns quietly; unlike the other sensors, no
        // unavailable callback is sent.
        if (manager == null) {
            return;
        }
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            // Re-arms on each registration, so the first shake after it is reported.
            shaken = false;
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unregister(Context context) {
        SensorManager manager = sensorManager(context);
        if (manager != null) {
            manager.unregisterListener(this);
        }
    }

    private static SensorManager sensorManager(Context context) {
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Distance from gravity in either direction. At rest, (0, 0, 9.81) gives about 0 and (0,
        // 0, 19.6) about 9.8; free fall, with size 0, also gives 9.81.
        double strength = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
        if (strength < threshold) {
            shaken = false;
            return;
        }
        // With no listener, shaken is not set, so a listener added during the shake hears it on
        // the next event.
        if (shaken || listener == null) {
            return;
        }
        shaken = true;
        // onShakeReport always runs before onShake for the same shake.
        listener.onShakeReport();
        listener.onShake(strength);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

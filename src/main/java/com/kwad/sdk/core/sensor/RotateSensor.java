/*
 * Sums gyroscope readings into per-axis degrees and reports when an axis reaches the ad's setting.
 * register sends onSensorUnavailable when there is no gyroscope, else clears the timestamp and
 * subscribes at UI rate. Each event adds speed times elapsed time to the sums, checks the axes
 * through reached, and on a hit reports all three sums as JSON and zeroes them. rotateInfo can be
 * swapped between events through updateRotateInfo.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Watches the device's rotation (the gyroscope's speed summed over time, degrees per axis). When an axis the ad
 * names (rotateDegree above 0; direction 1 only positive, 2 only negative, else either way) has turned that far,
 * the listener hears the rotation of all three axes, and the sums start again.
 */
public final class RotateSensor implements SensorEventListener {
    private AdMatrixInfo.RotateInfo rotateInfo;
    private RotateSensorListener listener;
    /**
     * Running sums for x, y and z, in degrees.
     */
    private final double[] degrees = new double[3];
    /**
     * A value of 0 means there is no earlier event, so the next event only sets the time and adds
     * nothing.
     */
    private long lastTimestamp;

    public RotateSensor(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public void setListener(RotateSensorListener listener) {
        this.listener = listener;
    }

    public void updateRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public void register(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (sensor == null) {
            if (listener != null) {
                listener.onSensorUnavailable();
            }
            return;
        }
        lastTimestamp = 0;
        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void unregister(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            manager.unregisterListener(this);
        }
    }

    /**
     * A null info or a rotateDegree of 0 or less turns the axis off. With rotateDegree 30 and
     * direction 2, a sum of -35 passes (35 ≥ 30) and a sum of 35 does not.
     */
    private static boolean reached(AdMatrixInfo.RotateDegreeInfo info, double degree) {
        if (info == null || info.rotateDegree <= 0) {
            return false;
        }
        if (info.direction == 1) {
            return degree >= info.rotateDegree;
        }
        if (info.direction == 2) {
            return -degree >= info.rotateDegree;
        }
        return Math.abs(degree) >= info.rotateDegree;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp != 0) {
            // Event timestamps are in nanoseconds, so 50,000,000 ns gives 0.05 s.
            double seconds = (event.timestamp - lastTimestamp) / 1e9;
            for (int i = 0; i < 3; i++) {
                // Gyroscope values are radians per second; for example, 1.0 rad/s over 0.05 s adds
                // about 2.86 degrees.
                degrees[i] += Math.toDegrees(event.values[i] * seconds);
            }
        }
        lastTimestamp = event.timestamp;
        // rotateInfo is read once, so all three axis checks use the same setting.
        AdMatrixInfo.RotateInfo info = rotateInfo;
        // When no axis is reached, or there is no listener, the sums keep growing instead of being
        // cleared.
        if (info == null || listener == null
                || !(reached(info.x, degrees[0]) || reached(info.y, degrees[1]) || reached(info.z, degrees[2]))) {
            return;
        }
        JSONObject rotation = new JSONObject();
        try {
            rotation.put("x", degrees[0]).put("y", degrees[1]).put("z", degrees[2]);
        } catch (JSONException ignored) {
            // finite sums always go in
        }
        // The sums are cleared before onRotate is called, so the next report counts from zero; the
        // string already holds the reported values.
        degrees[0] = degrees[1] = degrees[2] = 0;
        listener.onRotate(rotation.toString());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

package com.kwad.sdk.core.sensor;

/** Hears a {@link RotateSensor}: the rotation (degrees per axis, as JSON) once it passes the ad's degrees, or that there is no gyroscope. */
public interface RotateSensorListener {
    void onRotate(String rotation);

    void onSensorUnavailable();
}

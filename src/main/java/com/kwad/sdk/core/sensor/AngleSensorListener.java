package com.kwad.sdk.core.sensor;

/** Hears an {@link AngleSensor}: the tilt (degrees) once it passes the threshold, or that the device has no sensor for it. */
public interface AngleSensorListener {
    void onAngleChanged(double angle);

    void onSensorUnavailable();
}

/*
 * Turns the shared DeviceInfo into a JSON object for an upload. buildPayload first calls collect
 * on DeviceInfo, then copies fourteen of its fields under fixed key names.
 */
package app.analytics.session;

import app.monitor.bridge.device.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the device part of an upload (ReportCache): the collected DeviceInfo fields, by their names. */
public final class DeviceInfoReporter {
    private static final DeviceInfoReporter INSTANCE = new DeviceInfoReporter();

    private DeviceInfoReporter() {
    }

    public static DeviceInfoReporter getInstance() {
        return INSTANCE;
    }

    public JSONObject buildPayload() {
        DeviceInfo info = DeviceInfo.getInstance();
        info.collect();
        JSONObject payload = new JSONObject();
        // A field that is null is left out of the payload, since JSONObject.put with a null value
        // removes the key instead of storing it.
        try {
            payload.put("appId", info.appId);
            payload.put("deviceId", info.deviceId);
            payload.put("channel", info.channel);
            payload.put("serialNumber", info.serialNumber);
            payload.put("kernelVersion", info.kernelVersion);
            payload.put("romVersion", info.romVersion);
            payload.put("carrier", info.carrier);
            payload.put("screenResolution", info.screenResolution);
            payload.put("osRelease", info.osRelease);
            payload.put("brand", info.brand);
            payload.put("model", info.model);
            payload.put("orientation", info.orientation);
            payload.put("buildFingerprint", info.buildFingerprint);
            payload.put("batteryLevel", info.batteryLevel);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload;
    }
}

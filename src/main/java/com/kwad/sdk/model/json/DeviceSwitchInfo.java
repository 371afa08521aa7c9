/*
 * Snapshot of device switch and sensor states with a JSON round-trip. Each state is an int where 0
 * means never set, 1 enabled and 2 disabled, via toStateCode. The constructor fills only
 * developerOptionsState from a Settings.Secure value; the other setters are for callers. parseJson
 * reads each field with optInt and toJson writes all seven, both running the BaseModel hooks.
 */
package com.kwad.sdk.model.json;

import static app.util.codec.StringDecryptKt.decryptString;
import static com.u.boh.StringDecoder.decodeString;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DeviceSwitchInfo extends BaseModel implements JsonModel {

    /**
     * The default 0 differs from both codes toStateCode produces, so an unset state is told apart
     * from a disabled one.
     */
    public int airplaneModeState = 0;

    public int developerOptionsState = 0;

    public int accelerometerState = 0;
    public int gyroscopeState = 0;
    public int magnetometerState = 0;
    public int lightSensorState = 0;

    public int wifiState = 0;

    public DeviceSwitchInfo(Context context) {
        // A null context, or any exception from the settings lookup, leaves developerOptionsState
        // at 0.
        if (context != null)
            try {
                // Any positive value counts as enabled; a missing setting reads as the default 0,
                // so it maps to disabled, code 2.
                setDeveloperOptionsState((Settings.Secure.getInt(context.getContentResolver(), decodeString(new byte[]{},
                        199), 0) > 0));
            } catch (Throwable th) {
            }
    }

    private void setDeveloperOptionsState(boolean enabled) {
        this.developerOptionsState = toStateCode(enabled);
    }


    public final void setAccelerometerState(boolean enabled) {
        this.accelerometerState = toStateCode(enabled);
    }


    public final void setGyroscopeState(boolean enabled) {
        this.gyroscopeState = toStateCode(enabled);
    }


    public final void setMagnetometerState(boolean enabled) {
        this.magnetometerState = toStateCode(enabled);
    }


    public final void setAirplaneModeState(boolean enabled) {
        this.airplaneModeState = toStateCode(enabled);
    }


    public final void setWifiState(boolean enabled) {
        this.wifiState = toStateCode(enabled);
    }

    /**
     * optInt yields 0 for a missing or non-numeric key, which maps back to the unset state;
     * afterParseJson runs here and again in parseJson, so a non-null object passes through it
     * twice.
     */
    private void parseFields(DeviceSwitchInfo deviceSwitchInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        deviceSwitchInfo.accelerometerState = jsonObject.optInt(decodeString(new byte[]{}, 131));
        deviceSwitchInfo.gyroscopeState = jsonObject.optInt(decodeString(new byte[]{}, 164));
        deviceSwitchInfo.magnetometerState = jsonObject.optInt(decryptString(new byte[]{}, 158));
        deviceSwitchInfo.lightSensorState = jsonObject.optInt(decodeString(new byte[]{}, 248));
        deviceSwitchInfo.developerOptionsState = jsonObject.optInt(decodeString(new byte[]{}, 144));
        deviceSwitchInfo.airplaneModeState = jsonObject.optInt(decodeString(new byte[]{}, 196));
        deviceSwitchInfo.wifiState = jsonObject.optInt(decryptString(new byte[]{}, 247));
        super.afterParseJson(jsonObject);
    }

    /**
     * All seven fields are written unconditionally, including states still at 0.
     */
    private static JSONObject writeFields(DeviceSwitchInfo deviceSwitchInfo, JSONObject jsonObject) {
        JsonUtils.putValue(jsonObject, decryptString(new byte[]{}, 225), deviceSwitchInfo.accelerometerState);
        JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 210), deviceSwitchInfo.gyroscopeState);
        JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 3), deviceSwitchInfo.magnetometerState);
        JsonUtils.putValue(jsonObject, decryptString(new byte[]{}, 81), deviceSwitchInfo.lightSensorState);
        JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 150), deviceSwitchInfo.developerOptionsState);
        JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 199), deviceSwitchInfo.airplaneModeState);
        JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 201), deviceSwitchInfo.wifiState);
        return jsonObject;
    }


    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        parseFields(this, jsonObject);
        super.afterParseJson(jsonObject);
    }


    @Override
    public final JSONObject toJson() {
        JSONObject jsonObject = writeFields(this, new JSONObject());
        super.afterToJson(jsonObject);
        return jsonObject;
    }

    /**
     * Never returns 0, so anything set through a setter is always 1 or 2.
     */
    private static int toStateCode(boolean state) {
        return state ? 1 : 2;
    }
}

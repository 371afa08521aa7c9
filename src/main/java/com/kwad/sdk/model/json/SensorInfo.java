/*
 * One sensor reading: a type, a list of float values and a timestamp. toJson writes type and
 * timestamp, then the overridden afterToJson adds the values list after BaseModel's hook.
 * parseJson reads only type and timestamp, so values is never restored from JSON.
 */
package com.kwad.sdk.model.json;

import static app.util.codec.StringDecryptKt.decryptString;
import static com.u.boh.StringDecoder.decodeString;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SensorInfo extends BaseModel implements JsonModel {

    public int sensorType = -1;

    /**
     * Serialized only in afterToJson and never filled by parseJson.
     */
    public List<Float> values = new ArrayList<>();

    public long timestamp = 0;

    private void parseFields(SensorInfo sensorInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        // optInt gives 0 for a missing key, not the field's default of -1.
        sensorInfo.sensorType = jsonObject.optInt(decryptString(new byte[]{}, 230));
        sensorInfo.timestamp = jsonObject.optLong(decryptString(new byte[]{}, 187));
        // This calls the overridden afterToJson, so parsing also writes the values list into the
        // incoming object.
        super.afterToJson(jsonObject);
    }

    private static JSONObject writeFields(SensorInfo sensorInfo, JSONObject jsonObject) {
        JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 231), sensorInfo.sensorType);
        JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 206), sensorInfo.timestamp);
        return jsonObject;
    }


    @Override
    public final void afterToJson(JSONObject jsonObject) {
        super.afterToJson(jsonObject);
        JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 103), this.values);
    }


    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        parseFields(this, jsonObject);
        afterParseJson(jsonObject);
    }


    @Override
    public final JSONObject toJson() {
        JSONObject jsonObject = writeFields(this, new JSONObject());
        afterToJson(jsonObject);
        return jsonObject;
    }
}

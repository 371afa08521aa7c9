/*
 * Holds one extra-reward event as a type and a status, read from and written to JSON through the
 * BaseModel hooks; keys missing from the JSON leave the current values in place.
 */
package com.kwad.components.ad.reward.interaction;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseModel;

import org.json.JSONObject;

/** The extra-reward state that the page's JS reports: its type and status. */
@KsJson
public class RewardEvent extends BaseModel {
    /**
     * status stays STATUS_NONE (0) until it is set or parsed, since an int field starts at zero.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_COMPLETED = 1;

    public int type;
    public int status;

    public RewardEvent() {
    }

    public RewardEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void afterParseJson(@Nullable JSONObject json) {
        if (json != null) {
            // optInt falls back to the current value, so parsing {"status":1} onto new
            // RewardEvent(3) keeps type 3 and sets status to 1.
            type = json.optInt("type", type);
            status = json.optInt("status", status);
        }
    }

    @Override
    public void afterToJson(JSONObject json) {
        // JSONObject.put declares a checked JSONException; this catch absorbs it so serialization
        // never passes an error up.
        try {
            json.put("type", type);
            json.put("status", status);
        } catch (Exception ignored) {
        }
    }
}

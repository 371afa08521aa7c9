package com.kwad.components.core.n.c;

import com.kwad.sdk.core.response.base.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event of {@link c}'s commercial log: its id, value, kind (F), a count, a duration and texts. The tree names
 * none of its JSON keys, so they are plain names after the fields.
 */
public final class d extends BaseModel {
    public String eventId;
    public long value;
    public long kind;
    public int count;
    public long duration;
    public String description;
    public String details;

    public d ak(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public d G(long value) {
        this.value = value;
        return this;
    }

    public d F(long kind) {
        this.kind = kind;
        return this;
    }

    public d au(int count) {
        this.count = count;
        return this;
    }

    public d H(long duration) {
        this.duration = duration;
        return this;
    }

    public d am(String description) {
        this.description = description;
        return this;
    }

    public d al(String details) {
        this.details = details;
        return this;
    }

    @Override
    public void afterToJson(JSONObject json) {
        try {
            json.put("eventId", eventId);
            json.put("value", value);
            json.put("kind", kind);
            json.put("count", count);
            json.put("duration", duration);
            json.put("description", description);
            json.put("details", details);
        } catch (JSONException ignored) {
        }
    }
}

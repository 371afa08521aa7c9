package com.kwad.components.core.n.c;

import com.kwad.sdk.core.response.base.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event of {@link a}'s commercial log: its id, value, kind (D), a count or type and texts. The tree names none
 * of its JSON keys, so they are plain names after the fields.
 */
public final class b extends BaseModel {
    public String eventId;
    public long value;
    public long kind;
    public int count;
    public int type;
    public String text;
    public String description;

    public b ah(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public b E(long value) {
        this.value = value;
        return this;
    }

    public b D(long kind) {
        this.kind = kind;
        return this;
    }

    public b as(int count) {
        this.count = count;
        return this;
    }

    public b at(int type) {
        this.type = type;
        return this;
    }

    public b aj(String text) {
        this.text = text;
        return this;
    }

    public b ai(String description) {
        this.description = description;
        return this;
    }

    @Override
    public void afterToJson(JSONObject json) {
        try {
            json.put("eventId", eventId);
            json.put("value", value);
            json.put("kind", kind);
            json.put("count", count);
            json.put("type", type);
            json.put("text", text);
            json.put("description", description);
        } catch (JSONException ignored) {
        }
    }
}

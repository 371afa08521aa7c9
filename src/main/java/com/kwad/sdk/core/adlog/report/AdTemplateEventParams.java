/*
 * Builds the payload of an ad-template log event. Callers start from create() and chain setters
 * that each store one field and return this. afterToJson adds those fields to the JSON that the
 * CommercialEvent serialization produces, and the overridden setAdTemplate keeps the chain typed
 * as AdTemplateEventParams.
 */
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;

/** The payload of an ad-template log event: its type, state, label, code and text, and its retry. */
public class AdTemplateEventParams extends CommercialEvent {
    public int eventType;
    public int state;
    public int retryCount;
    public String label;
    public int code;
    public String text;
    public int retryType;

    public static AdTemplateEventParams create() {
        return new AdTemplateEventParams();
    }

    public AdTemplateEventParams setEventType(int value) {
        this.eventType = value;
        return this;
    }

    public AdTemplateEventParams setState(int value) {
        this.state = value;
        return this;
    }

    public AdTemplateEventParams setRetryCount(int value) {
        this.retryCount = value;
        return this;
    }

    public AdTemplateEventParams setLabel(String value) {
        this.label = value;
        return this;
    }

    public AdTemplateEventParams setCode(int value) {
        this.code = value;
        return this;
    }

    public AdTemplateEventParams setText(String value) {
        this.text = value;
        return this;
    }

    public AdTemplateEventParams setRetryType(int value) {
        this.retryType = value;
        return this;
    }

    /**
     * Passes the template to CommercialEvent and returns this rather than the parent type, so a
     * chain such as create().setAdTemplate(t).setCode(3) compiles.
     */
    @Override
    public AdTemplateEventParams setAdTemplate(AdTemplate adTemplate) {
        super.setAdTemplate(adTemplate);
        return this;
    }

    /** The event's own values (the registered parser writes only CommercialEvent's fields). */
    @Override
    public void afterToJson(JSONObject json) {
        // Calls the parent first so the base fields are in place, then adds the seven keys below,
        // each named as its field. For example, setCode(3).setText("x") yields "code":3 and
        // "text":"x", while unset ints appear as 0.
        super.afterToJson(json);
        JsonUtils.putValue(json, "eventType", eventType);
        JsonUtils.putValue(json, "state", state);
        JsonUtils.putValue(json, "label", label);
        JsonUtils.putValue(json, "code", code);
        JsonUtils.putValue(json, "text", text);
        JsonUtils.putValue(json, "retryCount", retryCount);
        JsonUtils.putValue(json, "retryType", retryType);
    }
}

/*
 * Collects one analytics event's fields through chained setters, several of which are aliases of
 * the same field, and turns them into a JSONObject with toJson. CommercialReporter reads the
 * package-private fields directly: category must be set or the event is dropped, and both sample
 * rates gate sending. The defaults make an unconfigured event report at full rate with
 * BusinessType.DEFAULT and ReportCategory.NORMAL.
 */
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.ReportCategory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One commercial (analytics) event: its category, sample rate, common params, style, tags, the event
 * (a name or a model), business type and report category. The callers use several names per setter;
 * each name sets the same field.
 */
public final class CommercialEventBuilder {

    String category;
    /**
     * The chance of sending, compared by the reporter against a fresh random double in [0,1). A
     * rate of 1.0 always passes, 0.25 passes about one call in four, and 0 or less never passes.
     */
    double sampleRate = 1.0d;
    /**
     * Checked by the reporter after sampleRate, so the two chances multiply: rates of 0.5 and 0.2
     * send about one event in ten. Unlike sampleRate, toJson does not write it.
     */
    double secondarySampleRate = 1.0d;
    JSONObject params;
    JSONObject style;
    String primaryTag;
    String secondaryTag;
    String eventName;
    String eventMessage;
    /**
     * Two JSON-model slots, each serialized through its own toJson. eventName and eventMessage are
     * a separate plain-text pair, set by setEvent(String, String).
     */
    JsonModel event;
    JsonModel info;
    BusinessType businessType = BusinessType.DEFAULT;
    ReportCategory reportCategory = ReportCategory.NORMAL;

    /**
     * Only create and Dg make instances; each is a fresh builder with the defaults above.
     */
    private CommercialEventBuilder() {
    }

    public static CommercialEventBuilder create() {
        return new CommercialEventBuilder();
    }

    public static CommercialEventBuilder Dg() {
        return create();
    }

    public CommercialEventBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public CommercialEventBuilder setAction(String category) {
        return setCategory(category);
    }

    public CommercialEventBuilder cv(String category) {
        return setCategory(category);
    }

    public CommercialEventBuilder setSampleRate(double rate) {
        this.sampleRate = rate;
        return this;
    }

    public CommercialEventBuilder setRatio(double rate) {
        return setSampleRate(rate);
    }

    public CommercialEventBuilder i(double rate) {
        return setSampleRate(rate);
    }

    public CommercialEventBuilder setSecondarySampleRate(double rate) {
        this.secondarySampleRate = rate;
        return this;
    }

    public CommercialEventBuilder setCommonParams(JSONObject params) {
        this.params = params;
        return this;
    }

    public CommercialEventBuilder setParams(JSONObject params) {
        return setCommonParams(params);
    }

    public CommercialEventBuilder setStyle(JSONObject style) {
        this.style = style;
        return this;
    }

    public CommercialEventBuilder setTags(String primary, String secondary) {
        this.primaryTag = primary;
        this.secondaryTag = secondary;
        return this;
    }

    public CommercialEventBuilder setTag(String primary, String secondary) {
        return setTags(primary, secondary);
    }

    public CommercialEventBuilder setExtra(String primary, String secondary) {
        return setTags(primary, secondary);
    }

    public CommercialEventBuilder putExtra(String primary, String secondary) {
        return setTags(primary, secondary);
    }

    public CommercialEventBuilder M(String primary, String secondary) {
        return setTags(primary, secondary);
    }

    public CommercialEventBuilder setEvent(JsonModel event) {
        this.event = event;
        return this;
    }

    public CommercialEventBuilder setPayload(JsonModel event) {
        return setEvent(event);
    }

    public CommercialEventBuilder setMessage(JsonModel event) {
        return setEvent(event);
    }

    public CommercialEventBuilder x(JsonModel event) {
        return setEvent(event);
    }

    /** The ad-log reporters name their event's category this way. */
    public CommercialEventBuilder setEvent(String category) {
        return setCategory(category);
    }

    /**
     * Unlike the one-string overload, this sets the name and message, not the category; the
     * reporter also passes eventName to the rule report.
     */
    public CommercialEventBuilder setEvent(String name, String message) {
        this.eventName = name;
        this.eventMessage = message;
        return this;
    }

    public CommercialEventBuilder setInfo(JsonModel info) {
        this.info = info;
        return this;
    }

    public CommercialEventBuilder setBusinessType(BusinessType type) {
        this.businessType = type;
        return this;
    }

    public CommercialEventBuilder setLevel(BusinessType type) {
        return setBusinessType(type);
    }

    public CommercialEventBuilder a(BusinessType type) {
        return setBusinessType(type);
    }

    public CommercialEventBuilder setReportCategory(ReportCategory category) {
        this.reportCategory = category;
        return this;
    }

    /**
     * Android's JSONObject.put drops a key when its value is null, so unset strings and models are
     * simply absent. A NaN or infinite sampleRate makes put throw; the catch then returns the
     * object holding only what was put before it, here just category.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("category", category);
            json.put("sampleRate", sampleRate);
            json.put("params", params);
            json.put("style", style);
            json.put("tag", primaryTag);
            json.put("subTag", secondaryTag);
            json.put("eventName", eventName);
            json.put("eventMessage", eventMessage);
            // Each model is serialized when toJson is called, so changes made to it after setEvent
            // still appear.
            json.put("event", event == null ? null : event.toJson());
            json.put("info", info == null ? null : info.toJson());
            json.put("biz", businessType.name());
            json.put("reportCategory", reportCategory.name());
        } catch (JSONException ignored) {
        }
        return json;
    }
}

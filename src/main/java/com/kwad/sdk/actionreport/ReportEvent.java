/*
 * Holds one raw report event, built with chained with* setters and stamped with its creation time
 * in milliseconds, and serialises it to JSON. RuleManager creates it from type, subType and
 * content, then sets the ratio of the rule that matched it.
 */
package com.kwad.sdk.actionreport;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ReportEvent implements JsonModel {
    public String content;
    public double ratio;
    public String subType;
    /**
     * Set when the object is created, not when it is dispatched, so queued events keep their
     * original report time.
     */
    public long timestamp = System.currentTimeMillis();
    public String type;

    public static ReportEvent create() {
        return new ReportEvent();
    }

    public final ReportEvent withType(String type) {
        this.type = type;
        return this;
    }

    public final ReportEvent withSubType(String subType) {
        this.subType = subType;
        return this;
    }

    public final ReportEvent withContent(String content) {
        this.content = content;
        return this;
    }

    public final ReportEvent withRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, StringDecryptKt.decryptString(new byte[]{}, 240), this.ratio);
        // The reciprocal of the ratio is rounded to a whole number, half up; for example, a ratio
        // of 0.3 gives 1/0.3 = 3.33, stored as 3.0.
        JsonUtils.put(json, StringDecoder.decode(new byte[]{}, 76), RuleUtils.reciprocal(this.ratio));
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 252), this.timestamp);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 73), this.type);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 208), this.subType);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 251), this.content);
        return json;
    }
}

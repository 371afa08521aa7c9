/*
 * An action event model. Chained setters fill its method name, ad count, mute flag and tags, and
 * afterToJson adds tag, subTag and muted after the base class's own additions. success, cached,
 * extra and adSource have no setter here and are reached as public fields.
 */
package com.kwad.sdk.commercial.action;

import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class ActionEventBuilder extends CommercialEvent {
    public String methodName;
    public boolean success;
    public int adNum;
    public boolean cached;
    public String extra;
    public String adSource;
    public boolean muted;
    public String tag;
    public String subTag;

    public static ActionEventBuilder create() {
        return new ActionEventBuilder();
    }

    /**
     * setAction and setElementName both write methodName, so whichever is called last wins.
     */
    public ActionEventBuilder setAction(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public ActionEventBuilder setElementName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public ActionEventBuilder setAdNum(int adNum) {
        this.adNum = adNum;
        return this;
    }

    public ActionEventBuilder setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    public ActionEventBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ActionEventBuilder setSubTag(String subTag) {
        this.subTag = subTag;
        return this;
    }

    /** The values CommercialMethodJsonParser does not write. */
    @Override
    public void afterToJson(JSONObject json) {
        // Super runs first, so the base class's additions are kept and these three keys are put
        // after them.
        super.afterToJson(json);
        JsonUtils.putValue(json, "tag", tag);
        JsonUtils.putValue(json, "subTag", subTag);
        JsonUtils.putValue(json, "muted", muted);
    }
}

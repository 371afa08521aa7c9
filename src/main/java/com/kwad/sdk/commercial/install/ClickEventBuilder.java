/*
 * An install or click event model. Chained setters fill the event type, install source and
 * channel, and duration, and afterToJson puts those four after the base output. Its other public
 * fields have no setter here and are not put by afterToJson.
 */
package com.kwad.sdk.commercial.install;

import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;

public class ClickEventBuilder extends CommercialEvent {
    public int status;
    public String url;
    public String pkgName;
    public String downloadId;
    public String sourceUrl;
    public String extra;
    public long startTime;
    public long downloadTime;
    public long endTime;
    public int clickType;
    public int position;
    public int eventType;
    public int installSource;
    public int installChannel;
    public long duration;

    public static ClickEventBuilder create() {
        return new ClickEventBuilder();
    }

    public ClickEventBuilder setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public ClickEventBuilder setInstallSource(int installSource) {
        this.installSource = installSource;
        return this;
    }

    public ClickEventBuilder setInstallChannel(int installChannel) {
        this.installChannel = installChannel;
        return this;
    }

    public ClickEventBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Returns ClickEventBuilder rather than the base type, so the chain continues; a null template
     * leaves the ids unchanged.
     */
    public ClickEventBuilder setTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }

    /**
     * The four values are passed even when unset, as 0 for the ints and 0L for duration.
     */
    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        JsonUtils.putValue(json, "eventType", eventType);
        JsonUtils.putValue(json, "installSource", installSource);
        JsonUtils.putValue(json, "installChannel", installChannel);
        JsonUtils.putValue(json, "duration", duration);
    }
}

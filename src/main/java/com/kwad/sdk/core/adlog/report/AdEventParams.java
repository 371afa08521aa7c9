/*
 * Carries the values of one ad-log retry event as a CommercialEvent subclass. Callers start from
 * create() and chain the setters, each of which stores one field and returns the same instance.
 * setAdTemplate is overridden to return AdEventParams, so the chain keeps this type.
 */
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The payload of an ad-log retry event: its type, the queue state and the retry item's details. */
public class AdEventParams extends CommercialEvent {
    public int eventType;
    public int state;
    public int retryCount;
    public long duration;
    public String appId;
    public int type;
    public String scene;
    /**
     * A millisecond count, stored as given with no range check.
     */
    public long retryIntervalMs;
    public int maxRetryCount;

    public static AdEventParams create() {
        return new AdEventParams();
    }

    public AdEventParams setEventType(int value) {
        this.eventType = value;
        return this;
    }

    public AdEventParams setState(int value) {
        this.state = value;
        return this;
    }

    public AdEventParams setRetryCount(int value) {
        this.retryCount = value;
        return this;
    }

    public AdEventParams setDuration(long value) {
        this.duration = value;
        return this;
    }

    public AdEventParams setAppId(String value) {
        this.appId = value;
        return this;
    }

    public AdEventParams setType(int value) {
        this.type = value;
        return this;
    }

    public AdEventParams setScene(String value) {
        this.scene = value;
        return this;
    }

    public AdEventParams setRetryIntervalMs(long value) {
        this.retryIntervalMs = value;
        return this;
    }

    public AdEventParams setMaxRetryCount(int value) {
        this.maxRetryCount = value;
        return this;
    }

    /**
     * Delegates storage to CommercialEvent and returns this, so setAdTemplate can sit anywhere in
     * a chain, e.g. create().setAdTemplate(t).setRetryCount(2).
     */
    @Override
    public AdEventParams setAdTemplate(AdTemplate adTemplate) {
        super.setAdTemplate(adTemplate);
        return this;
    }
}

/*
 * Chained setters fill the track id and the distribution fields, each storing its argument as
 * given and returning the same EventInfo.
 */
package com.kwad.sdk.commercial.info;

import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

/** A filtered-report event with its distribution event, value and name (FilteredReporter.reportEventWithInfo). */
public class EventInfo extends CommercialEvent {
    public String trackId;
    public String disEvent;
    public String disValue;
    public String apDisName;

    public static EventInfo create() {
        return new EventInfo();
    }

    public EventInfo setTrackId(String trackId) {
        this.trackId = trackId;
        return this;
    }

    public EventInfo setDisEvent(String disEvent) {
        this.disEvent = disEvent;
        return this;
    }

    public EventInfo setDisValue(String disValue) {
        this.disValue = disValue;
        return this;
    }

    public EventInfo setApDisName(String apDisName) {
        this.apDisName = apDisName;
        return this;
    }

    /**
     * Makes the same base call as setAdTemplate but returns EventInfo, so chaining continues; a
     * null template leaves the ids unchanged.
     */
    public EventInfo withAdTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}

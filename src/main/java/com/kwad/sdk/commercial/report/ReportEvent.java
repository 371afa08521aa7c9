/*
 * Built through create and three chained setters, each assigning one field and returning this.
 * Unset ints stay 0 and trackId stays null.
 */
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.commercial.log.CommercialEvent;

/** An ad-stage event of AdReporter: its type, stage and track id. */
public class ReportEvent extends CommercialEvent {
    public int type;
    public String trackId;
    public int stageType;

    public static ReportEvent create() {
        return new ReportEvent();
    }

    public ReportEvent setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * The track id is stored as given; null is accepted.
     */
    public ReportEvent setTrackId(String trackId) {
        this.trackId = trackId;
        return this;
    }

    public ReportEvent setStageType(int stageType) {
        this.stageType = stageType;
        return this;
    }
}

/*
 * A commercial event with a status, URL, category, action, label, counters and a name. create
 * starts an empty one and the setters chain.
 */
package com.kwad.sdk.commercial.page;

import com.kwad.sdk.commercial.log.CommercialEvent;

public class CommercialReportInfo extends CommercialEvent {
    public int status;
    public String url;
    public String category;
    public String action;
    public String label;
    public int value;
    public int timeout;
    public String name;
    public String valueText;
    public int count;
    public int index;

    public static CommercialReportInfo create() {
        return new CommercialReportInfo();
    }

    public CommercialReportInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public CommercialReportInfo setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Stores the string in valueText; the int field value is left untouched. So are url, category,
     * action, label and timeout, which have no setter here.
     */
    public CommercialReportInfo setValue(String value) {
        this.valueText = value;
        return this;
    }

    public CommercialReportInfo setCount(int count) {
        this.count = count;
        return this;
    }

    public CommercialReportInfo setIndex(int index) {
        this.index = index;
        return this;
    }
}

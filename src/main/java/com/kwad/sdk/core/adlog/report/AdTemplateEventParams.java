package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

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

    @Override
    public AdTemplateEventParams setAdTemplate(AdTemplate adTemplate) {
        super.setAdTemplate(adTemplate);
        return this;
    }
}

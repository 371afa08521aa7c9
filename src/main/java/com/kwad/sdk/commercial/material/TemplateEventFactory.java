/*
 * A commercial event naming a template by id and version, with an event name and message. create
 * starts an empty one, and each setter returns it so calls chain.
 */
package com.kwad.sdk.commercial.material;

import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

public class TemplateEventFactory extends CommercialEvent {
    public String templateId;
    public String templateVersion;
    public String eventName;
    public String eventMessage;

    public static TemplateEventFactory create() {
        return new TemplateEventFactory();
    }

    public TemplateEventFactory setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public TemplateEventFactory setEventMessage(String eventMessage) {
        this.eventMessage = eventMessage;
        return this;
    }

    /**
     * Passes the ad to the inherited setAdTemplate, then returns this so the chain can go on.
     */
    public TemplateEventFactory applyAdTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}

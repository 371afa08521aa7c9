/*
 * Holds an llsid, extra info and event name for a commercial event; create returns an empty one
 * and setEventName returns it for chaining.
 */
package com.kwad.sdk.commercial.material;

import com.kwad.sdk.commercial.log.CommercialEvent;

public class LlsidEventFactory extends CommercialEvent {
    public String llsid;
    public String extraInfo;
    public String eventName;

    public static LlsidEventFactory create() {
        return new LlsidEventFactory();
    }

    public LlsidEventFactory setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }
}

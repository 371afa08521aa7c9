/*
 * An event model whose chained setters fill the type, stage, track id, value, element type, panel
 * and sub-item, while status and the extra fields stay public fields with no setter. Each setter
 * returns this as a CommercialInfo, so a chain can mix them freely with withAdTemplate.
 */
package com.kwad.sdk.commercial.filter;

import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialInfo extends CommercialEvent {
    public int status;
    public int extraType;
    public String extraKey;
    public String extraValue;
    public int requestType;
    public int type;
    public int stageType;
    public String trackId;
    public int value;
    public int elementType;
    public String panelName;
    public String subItemId;

    public static CommercialInfo create() {
        return new CommercialInfo();
    }

    public CommercialInfo setType(int type) {
        this.type = type;
        return this;
    }

    public CommercialInfo setStageType(int stageType) {
        this.stageType = stageType;
        return this;
    }

    public CommercialInfo setTrackId(String trackId) {
        this.trackId = trackId;
        return this;
    }

    public CommercialInfo setValue(int value) {
        this.value = value;
        return this;
    }

    public CommercialInfo setElementType(int elementType) {
        this.elementType = elementType;
        return this;
    }

    public CommercialInfo setPanelName(String panelName) {
        this.panelName = panelName;
        return this;
    }

    public CommercialInfo setSubItemId(String subItemId) {
        this.subItemId = subItemId;
        return this;
    }

    /**
     * Wraps the base setAdTemplate, which returns CommercialEvent, so the chain keeps the
     * CommercialInfo type; a null template changes nothing.
     */
    public CommercialInfo withAdTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}

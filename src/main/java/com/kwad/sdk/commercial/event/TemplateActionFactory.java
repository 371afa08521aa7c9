/*
 * An event model whose action type and name are set by chained setters; status, url, extraInfo and
 * extraData have no setter here and stay public fields.
 */
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.commercial.log.CommercialEvent;

public class TemplateActionFactory extends CommercialEvent {
    public int status;
    public String url;
    public String extraInfo;
    public String extraData;
    public int actionType;
    public String actionName;

    public static TemplateActionFactory create() {
        return new TemplateActionFactory();
    }

    public TemplateActionFactory setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public TemplateActionFactory setActionName(String actionName) {
        this.actionName = actionName;
        return this;
    }
}

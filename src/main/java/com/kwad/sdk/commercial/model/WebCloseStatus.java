/*
 * Plain model of how a web page closed: its close type and whether the interaction succeeded.
 */
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebCloseStatus extends BaseModel {
    public boolean interactSuccess;
    public int closeType;
}

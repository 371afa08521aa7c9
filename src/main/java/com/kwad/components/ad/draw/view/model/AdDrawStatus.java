/*
 * A draw ad's status code and whether it is visible.
 */
package com.kwad.components.ad.draw.view.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdDrawStatus extends BaseModel {
    public int status;
    public boolean visible;
}

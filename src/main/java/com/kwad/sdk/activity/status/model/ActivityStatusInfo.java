/*
 * Holds when an activity was last shown and its activation count.
 */
package com.kwad.sdk.activity.status.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class ActivityStatusInfo extends BaseModel {
    public long lastShowTime;
    public int activateCount;
}

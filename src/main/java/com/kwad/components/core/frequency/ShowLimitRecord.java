/*
 * Holds a show count and a last show time.
 */
package com.kwad.components.core.frequency;

import com.kwad.sdk.core.response.base.BaseModel;

public class ShowLimitRecord extends BaseModel {
    public int showCount;
    public long lastShowTime;
}

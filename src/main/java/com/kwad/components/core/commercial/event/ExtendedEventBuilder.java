/*
 * A plain model on BaseModel holding a log id, a timestamp, a duration, a sequence number and
 * extra text.
 */
package com.kwad.components.core.commercial.event;

import com.kwad.sdk.core.response.base.BaseModel;

public class ExtendedEventBuilder extends BaseModel {
    public String logId;
    public long timestamp;
    public long duration;
    public long sequence;
    public String extra;
}

/*
 * A serializable model of an ANR's tag with its short and long messages.
 */
package com.kwad.sdk.crash.model.message;

import com.kwad.sdk.core.response.base.BaseModel;

public class AnrReason extends BaseModel {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}

/*
 * A serializable model of a native frame's build id and pc string.
 */
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.BaseModel;

public class NativeBackTraceElement extends BaseModel {
    public String mBuildId;
    public String mPc;
}

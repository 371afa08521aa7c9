/*
 * A serializable model of a block error's type and message, with flags for whether one occurred
 * and whether it was reported.
 */
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.base.BaseModel;

public class BlockErrorInfo extends BaseModel {
    public String errorType;
    public String errorMsg;
    public boolean hasError;
    public boolean isReported;
}

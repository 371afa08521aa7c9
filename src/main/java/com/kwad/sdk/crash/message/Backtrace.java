/*
 * A serializable model holding a frame number and a list of backtrace elements.
 */
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.BaseModel;

public class Backtrace extends BaseModel {
    public int mFrame;
    public java.util.List<com.kwad.sdk.crash.message.BackTraceElement> mBacktraces;
}

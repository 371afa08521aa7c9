/*
 * A serializable model of a Java frame's declaring class, with flags for title, caused-by and
 * native lines.
 */
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.BaseModel;

public class JavaBackTraceElement extends BaseModel {
    public String mDeclaringClass;
    public boolean mIsTitle;
    public boolean mIsCausedBy;
    public boolean mIsNative;
}

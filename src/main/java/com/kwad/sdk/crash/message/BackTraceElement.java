/*
 * A serializable model of one backtrace frame: its line text, method, file, line number, index and
 * a clustering flag.
 */
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.BaseModel;

public class BackTraceElement extends BaseModel {
    public String mLine;
    public String mMethodName;
    public String mFileName;
    public long mLineNumber;
    public int mIndex;
    public boolean mNeedClustering;
}

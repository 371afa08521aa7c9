/*
 * A field-only model pairing an ad's llsid and creative id with a score, position and source.
 */
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.BaseModel;

public class ReportData extends BaseModel {
    public long llsid;
    public long creativeId;
    public int score;
    public int adPosition;
    public String source;
}

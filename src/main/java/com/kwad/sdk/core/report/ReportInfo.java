/*
 * A model whose only content is one page URL field.
 */
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.BaseModel;

public class ReportInfo extends BaseModel {
    public String pageUrl;
}

/*
 * Plain model of a status result: status, result code, URL, message and extra text.
 */
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.base.BaseModel;

public class CommercialStatusInfo extends BaseModel {
    public int status;
    public int resultCode;
    public String url;
    public String message;
    public String extra;
}

/*
 * A BaseModel data holder of a status, a retry count, a string and two other ints.
 */
package com.kwad.sdk.core.adlog.b;

import com.kwad.sdk.core.response.base.BaseModel;

public class d extends BaseModel {
    public int status;
    public String atI;
    public int atP;
    public int auP;
    public int retryCount;
}

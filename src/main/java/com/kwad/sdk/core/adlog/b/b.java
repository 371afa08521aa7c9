/*
 * A BaseModel data holder of a status, a retry count and four other ints, a string, a long and a
 * flag.
 */
package com.kwad.sdk.core.adlog.b;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends BaseModel {
    public int status;
    public int atP;
    public int retryCount;
    public int auB;
    public String auC;
    public int auM;
    public int auN;
    public long auO;
    public boolean auL;
}

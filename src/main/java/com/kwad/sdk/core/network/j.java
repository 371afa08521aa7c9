/*
 * A field-only model extending BaseModel, with 17 long, 8 int and 2 String public fields and no
 * methods. Callers set and read the fields directly.
 */
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.base.BaseModel;

public class j extends BaseModel {
    public long aBX;
    public long aBY;
    public long aBZ;
    public int aCa;
    public long aCb;
    public long aCc;
    public long aCd;
    public long aCe;
    public long aCf;
    public long aCg;
    public long aCh;
    public long aCi;
    public long aCj;
    public long aCk;
    public long aCl;
    public long aCm;
    public long aCn;
    public int aCo;
    public String aCp;
    public int aCq;
    public int result;
    public long aCr;
    public String aCs;
    public int aCt;
    public int aCu;
    public int aCv;
    public int aCw;
}

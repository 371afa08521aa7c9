/*
 * Holds a posId with the ints aGm, aGp and aGq, the flag aGn and the long aGo.
 */
package com.kwad.sdk.core.response.model;

public class a extends BaseModel {
    public long posId;
    public int aGm;
    public boolean aGn;
    public long aGo;
    public int aGp;
    public int aGq;
}

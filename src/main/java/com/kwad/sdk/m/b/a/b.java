/*
 * A public-field model pairing a string key with an int value.
 */
package com.kwad.sdk.m.b.a;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends BaseModel {
    public String key;
    public int value;
}

/*
 * A model of three ints and one string, with short names.
 */
package com.kwad.components.core.webview.jshandler.j;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends BaseModel {
    public int Zy;
    public int Zz;
    public int Oj;
    public String ZA;
}

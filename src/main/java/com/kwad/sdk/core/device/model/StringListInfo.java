/*
 * A plain model that holds an int mode and three lists of strings, with no behaviour of its own.
 */
package com.kwad.sdk.core.device.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class StringListInfo extends BaseModel {
    public int mode;
    public java.util.List<String> primaryList;
    public java.util.List<String> secondaryList;
    public java.util.List<String> extraList;
}

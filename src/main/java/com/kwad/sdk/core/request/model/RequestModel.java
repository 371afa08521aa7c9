/*
 * Holds request values in 25 public String fields (text1 to text24 and uaid), 8 int fields, one
 * long and the items JSON array, with no methods. The numbered names say nothing of content; a
 * field's meaning shows only where callers set it.
 */
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class RequestModel extends BaseModel {
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public String text6;
    public String text7;
    public String text8;
    public int number1;
    public int number2;
    public String text9;
    public String text10;
    public int number3;
    public int number4;
    public int number5;
    public int number6;
    public String text11;
    public String text12;
    public String text13;
    public int number7;
    public String text14;
    public String text15;
    public String text16;
    public String text17;
    /**
     * A raw org.json array; this class fixes no shape for its elements.
     */
    public org.json.JSONArray items;
    public String text18;
    public String uaid;
    public String text19;
    public int number8;
    public String text20;
    public String text21;
    public String text22;
    public long longNumber;
    public String text23;
    public String text24;
}

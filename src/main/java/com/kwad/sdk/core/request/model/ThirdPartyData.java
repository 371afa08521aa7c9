/*
 * Holds third-party user details: two id strings, age and gender ints, and an interest string.
 */
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class ThirdPartyData extends BaseModel {
    public String thirdUserId;
    public String thirdAccountId;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}

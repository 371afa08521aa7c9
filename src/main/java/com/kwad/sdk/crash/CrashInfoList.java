/*
 * A serializable model of crash, tag and stack string lists with a numeric weight.
 */
package com.kwad.sdk.crash;

import com.kwad.sdk.core.response.base.BaseModel;

public class CrashInfoList extends BaseModel {
    public double crashWeight;
    public java.util.List<String> crashes;
    public java.util.List<String> crashTags;
    public java.util.List<String> crashStacks;
}

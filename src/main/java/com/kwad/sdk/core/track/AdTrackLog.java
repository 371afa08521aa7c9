/*
 * Flat record of an ad's template and scene ids, with int switches, the reward skip show time, an
 * isPlugin flag, layout numbers (status bar height, call position Y, screen orientation) and an
 * API SDK version string. Built on the base BaseModel directly.
 */
package com.kwad.sdk.core.track;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdTrackLog extends BaseModel {
    public String templateId;
    public String sceneId;
    public int preLandingPageSwitch;
    public int preLandingPageShowType;
    public int adLiveSwitch;
    public int adTkLiveSwitch;
    public int adLiveComponentReady;
    public int serverCheckSwitch;
    public int rewardAdvanceSwitch;
    public int rewardSkipShowTime;
    public int isPlugin;
    public String apiSdkVersion;
    public int rewardDetailStatusBarHeight;
    public int rewardDetailCallPositionY;
    public int screenOrientation;
}

package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

/** Reads the reward ad's config items (RewardConfig). */
public final class RewardConfig2 {
    private RewardConfig2() {
    }

    /**
     * Seconds of play the reward's play task asks for: the one int item whose default (15) is a play time
     * in seconds.
     */
    public static int getPlayDuration() {
        return RewardConfig.secondIntConfig.getIntValue();
    }

    /** Whether the user may open the ad's playable from the page: the config's first switch, for an ad that has one. */
    public static boolean isPlayableByUserEnabled(AdInfo adInfo) {
        return RewardConfig.firstBoolConfig.getValue() && AdInfoUtils.isPlayableEnabled(adInfo);
    }

    /** Whether the page's end may send the user to the ad's app store (the config's second switch). */
    public static boolean isRewardCountEnabled() {
        return RewardConfig.secondBoolConfig.getValue();
    }

    /** How many times the pages' end may send the user to an app store: the int item whose default is 1. */
    public static int getRewardCountLimit() {
        return RewardConfig.eighthIntConfig.getIntValue();
    }

    /** The type of the ad's reward task (0: none, the reward asks only for watching). */
    public static int getRewardTaskType(AdInfo adInfo) {
        return AdExtHelper.isDeepTaskAd(adInfo) ? AdInfoUtils.getRewardTaskType(adInfo) : 0;
    }

    /**
     * Seconds the user stays in the installed app (away from the page) before the install task's reward is given.
     * Guessed config item: the play task's duration ({@link #getPlayDuration}), since the wait completes the task's
     * play stage and both default to 15 seconds.
     */
    public static int getRewardWaitSeconds() {
        return getPlayDuration();
    }

    /**
     * Whether the page pops up the ad's coupon. Guessed config item: a switch that no other reader uses (the third),
     * for an ad that carries coupons.
     */
    public static boolean isCouponEnabled(AdInfo adInfo) {
        return RewardConfig.thirdBoolConfig.getValue();
    }

    /** Offset of the playable tips: the float item, the only one. */
    public static float getPreTipsOffset() {
        return RewardConfig.floatConfig.getValue();
    }

    /** Whether the playable tips are off. Guessed config item: a switch no other reader uses (the fourth). */
    public static boolean isPreTipsDisabled() {
        return RewardConfig.fourthBoolConfig.getValue();
    }

    /** Whether the playable tips show by themselves. Guessed config item: a switch no other reader uses (the fifth). */
    public static boolean isAutoShowPreTips() {
        return RewardConfig.fifthBoolConfig.getValue();
    }

    /** Milliseconds the coupon popup stays: the int item whose default (3000) is a time in milliseconds. */
    public static long getCouponShowDuration() {
        return RewardConfig.seventhIntConfig.getIntValue();
    }
}

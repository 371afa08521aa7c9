package com.kwad.components.ad.reward.helper;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.context.ContextUtils2;

/** The reward pages' activities: closing one after its ad sent the user away, and how often that happened. */
public final class RewardActivityHelper {
    private static int rewardCount;

    private RewardActivityHelper() {
    }

    /** Closes the reward page whose ad just sent the user to its app or store, and counts it. */
    public static void finishActivity(Context context) {
        rewardCount++;
        Activity activity = ContextUtils2.getActivity(context);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** How many reward pages sent the user away in this process. */
    public static int getRewardCount() {
        return rewardCount;
    }
}

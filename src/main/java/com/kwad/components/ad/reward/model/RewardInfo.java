package com.kwad.components.ad.reward.model;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.core.response.base.BaseModel;

public class RewardInfo extends BaseModel {
    public long playDuration;
    public int rewardType;

    /** The reward state a page's template starts from: nothing played, no reward type. */
    public static RewardInfo createRewardInfo() {
        return new RewardInfo();
    }

    /** Closes the reward page the context belongs to. */
    public static void handleClose(Context context) {
        Activity activity = ContextUtils2.getActivity(context);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}

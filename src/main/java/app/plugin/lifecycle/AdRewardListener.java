/*
 * Reward ad notices: video end, whether a reward was granted, and close.
 */
package app.plugin.lifecycle;

public interface AdRewardListener {
    void onRewardVideoEnd();

    void onReward(boolean rewarded);

    void onRewardClose();
}

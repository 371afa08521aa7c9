/*
 * Handles the ad's dislike dialog: picking a reason removes the ad through the manager, showing
 * the dialog records an impression, and cancelling does nothing.
 */
package ad.fullscreen;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {


    public final NativeAdLoadListener loadListener;

    public DislikeCallback(NativeAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        loadListener.manager.removeAd(loadListener.request);
    }

    @Override
    public void onShow() {
        loadListener.request.recordImpression();
    }

}

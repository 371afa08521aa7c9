package ad.fullscreen;

import ad.bridge.AppContext;
import app.util.LogUtils;

import com.ad.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Starts the Pangle (CSJ) SDK once, with the app id the ad source hands to HeadlineAdapter. */
public class AdSdkInitializer {
    private static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

    private AdSdkInitializer() {
    }

    public static AdSdkInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void initAds(String appId) {
        if (TTAdSdk.isInitSuccess()) {
            return;
        }
        TTAdSdk.init(AppContext.getInstance().getApplication(), new TTAdConfig.Builder().appId(appId).build());
        LogUtils.logDebug(HeadlineAdapter.TAG, "init " + appId + " " + TTAdSdk.isInitSuccess());
    }
}

/*
 * Loads a Baidu splash ad into a full-screen layout that is laid over a host layout, and removes
 * that layout when the ad ends. loadSplashAd starts the SDK with the given app id and attaches the
 * root view on first use. It fills the ad frame with a default view, then asks the SDK to load and
 * show a 720x1280 ad into that frame. Each listener callback logs and reports its event with the
 * slot id; dismissal, failure and landing-page close call removeSplashView, which posts the detach
 * to the main thread. The constructor stores itself in a static field that getInstance hands back.
 */
package ad.express;

import ad.bridge.AdRequest;
import ad.bridge.AdRequest.AdActionListenerTags;
import ad.bridge.AppContext;
import app.config2.StartupConfig;
import app.toast.ActivityUtils;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.codec.StringDecryptKt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;
import com.dornelia.baidu.BaiduAdapter;

/**
 * 开屏广告加载
 */
public class SplashAdLoader {
    /**
     * Assigned by every constructor call, so it holds the most recently built loader.
     */
    public static SplashAdLoader instance;
    /**
     * Inflated and attached only while null; removeSplashView detaches it but leaves this
     * reference set.
     */
    public RelativeLayout rootView;
    /**
     * The container the SDK renders into, looked up again from rootView on every load.
     */
    public RelativeLayout adFrame;

    public SplashAdLoader() {
        instance = this;
    }

    /**
     * Static accessor that the anonymous listener and runnable use to reach the fields.
     */
    public static RelativeLayout getRootView(SplashAdLoader loader) {
        return loader.rootView;
    }

    /**
     * On the first call the new loader stores itself in instance, so later calls return that same
     * object.
     */
    public static SplashAdLoader getInstance() {
        return instance == null ? new SplashAdLoader() : instance;
    }

    public static RelativeLayout getAdFrame(SplashAdLoader loader) {
        return loader.adFrame;
    }

    /**
     * slotId is captured by the listener and sent with every event report; this method inflates
     * and adds views, so it must run on the UI thread.
     */
    public void loadSplashAd(final String slotId, String appid, String superId) {
        // The SDK config is built and initialised on every call, before the request, with appid as
        // its app sid.
        new BDAdConfig.Builder().putExtraParam(StringDecryptKt.decryptString(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 166))
                .putExtraParam(StringDecryptKt.decryptString(new byte[]{}, 124), StringDecryptKt.decryptString(new byte[]{}, 109))
                .setAppsid(appid).build(AppContext.getInstance().getApplication()).init();
        // The root is created and added to the host layout only once.
        if (null == rootView) {
            rootView = (RelativeLayout) View.inflate(AppContext.getInstance().getContext(), R.layout.gli, null);
            AppContext.getInstance().findLayout(StringDecryptKt.decryptString(new byte[]{}, 156)).addView(rootView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        adFrame = rootView.findViewById(R.id.mfy);
        // Adds one more StartupConfig default view to the frame on each call.
        adFrame.addView(StartupConfig.getInstance().buildDefaultView(AppContext.getInstance().getContext(), false));
        // Frame and root are both shown at once, so the default view covers the screen while the
        // ad loads.
        adFrame.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.VISIBLE);

        // Fixed request size of 720 wide by 1280 high, plus four extra key/value pairs.
        RequestParameters.Builder parmas = new RequestParameters.Builder()
                .setHeight(1280)
                .setWidth(720)
                .addExtra(StringDecoder.decode(new byte[]{}, 21), StringDecryptKt.decryptString(new byte[]{}, 187))
                .addExtra(StringDecryptKt.decryptString(new byte[]{}, 248), StringDecryptKt.decryptString(new byte[]{}, 200))
                .addExtra(StringDecoder.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 123))
                .addExtra(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 67));
        // Every callback logs under BaiduAdapter.TAG and then reports an event tag together with
        // slotId.
        SplashAd splashAd = new SplashAd(AppContext.getInstance().getContext(), slotId, parmas.build(), new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 180));
                AdRequest.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 18), AdActionListenerTags.CLOSE, slotId);
                removeSplashView();
            }

            @Override
            public void onAdFailed(String s) {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 138) + s);
                // A failed load is reported as FAIL and the overlay is removed.
                AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 127), AdActionListenerTags.FAIL, slotId);
                removeSplashView();
            }

            @Override
            public void onAdPresent() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 12));
                AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 130), AdActionListenerTags.SHOW, slotId);
                // Shows the frame again in case something hid it before the ad appeared.
                getAdFrame(SplashAdLoader.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClick() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 205));
                AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 156), AdActionListenerTags.CLICK, slotId);
            }

            @Override
            public void onAdSkip() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 85));
                // A skip is reported as CLOSE but does not remove the overlay here.
                AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 37), AdActionListenerTags.CLOSE, slotId);
            }

            @Override
            public void onLpClosed() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 143));
                // Closing the landing page is reported as CLOSE and also ends the splash.
                AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 168), AdActionListenerTags.CLOSE, slotId);
                removeSplashView();
            }

            @Override
            public void onAdExposed() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 80));
                // Exposure is reported as SHOW too, so one display can report SHOW twice, once
                // here and once from onAdPresent.
                AdRequest.reportEvent(StringDecryptKt.decryptString(new byte[]{}, 34), AdActionListenerTags.SHOW, slotId);
            }

            @Override
            public void onADLoaded() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 113));
                AdRequest.reportEvent(StringDecoder.decode(new byte[]{}, 91), AdActionListenerTags.LOADED, slotId);
            }

            // Cache results are neither logged nor reported.
            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }
        });
        // The SDK both loads the ad and draws it inside adFrame.
        splashAd.loadAndShow(adFrame);
    }

    /**
     * Posted to the main thread because SDK callbacks may run on other threads; the null check
     * skips the call when no root was ever inflated.
     */
    public void removeSplashView() {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                if (getRootView(SplashAdLoader.this) != null) {
                    ActivityUtils.removeFromParent(getRootView(SplashAdLoader.this));
                }
            }
        });
    }
}

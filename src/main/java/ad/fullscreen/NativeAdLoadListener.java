/*
 * Takes the result of a native ad load, turns the first ad into NativeAdData, renders it in a
 * LegacyAdContainerView and attaches it at the bottom of the screen. Load errors, an empty list
 * and an ad with neither icon nor image all end in request.onError. The close button opens the
 * ad's dislike dialog, which leads to NativeAdManager.removeAd. The wrapper FrameLayout is stored
 * in the manager under the request id so removeAd can find it.
 */
package ad.fullscreen;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ads.view.LegacyAdContainerView;
import ads.view.NativeAdData;
import app.eventlog.config.SdkManager;
import app.util.display.DisplayUtils;
import app.util.LogUtils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ad.headline.HeadlineAdapter;
import com.u.boh.StringDecoder;

import java.util.List;

public class NativeAdLoadListener implements TTAdNative.NativeAdListener {


    public final NativeAdManager manager;
    public final AdRequest request;
    public final AdContext context;

    public NativeAdLoadListener(NativeAdManager manager, AdRequest request, AdContext context) {

        this.manager = manager;
        this.request = request;
        this.context = context;
    }

    @Override
    public void onError(int errorCode, String message) {
        request.onError(String.valueOf(errorCode), message);
        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 45) + errorCode + StringDecoder.decrypt(new byte[]{}, 24) + message);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        // onLoaded is reported before any check, so a request can get onLoaded followed by
        // onError.
        request.onLoaded();
        // Only the first ad is used; a null or empty list or a null first element fails the
        // request.
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            request.onError("", StringDecoder.decrypt(new byte[]{}, 174));
            LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 58));
            return;
        }

        final TTNativeAd ad = list.get(0);

        // One media extra value is copied into the request's extras only when it is a non-empty
        // string.
        if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 159)))) {

            String jsonStr = (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 209));

            request.putExtra(StringDecoder.decode(new byte[]{}, 146), jsonStr);

            LogUtils.debugTraced(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 44) + (String) ad.getMediaExtraInfo().get(StringDecoder.decrypt(new byte[]{}, 7)));
        }

        // 用广告数据创建用于渲染的View数据
        NativeAdData adData = new NativeAdData(AppContext.getInstance().getApplication(), request);
        adData.setData(ad);


        adData.setLogoBitmap(ad.getAdLogo());

        adData.setTitle(ad.getTitle());
        adData.setDesc(ad.getDescription());
        adData.setButtonText(ad.getButtonText());
        // The icon URL falls back to the first image of the image list; an ad with neither cannot
        // be rendered and fails the request.
        if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
            adData.setIconUrl(ad.getIcon().getImageUrl());
        } else if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0) != null) {
            adData.setIconUrl(ad.getImageList().get(0).getImageUrl());
        } else {
            request.onError("", StringDecoder.decrypt(new byte[]{}, 108));
            LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 211));
            return;
        }

        // The registrar later binds the rendered views for interaction and relays clicks and shows
        // back to this request.
        adData.setRegisterListener(new NativeAdRegistrar(this, ad));

        // 数据返回后检查是否仍需显示
        if (!NativeAdManager.isEnabled(this.manager)) {
            // If removeAd ran after loadNativeAd2 set enabled to true, the ad is dropped here
            // without building views or calling show.
            return;
        }

        final LegacyAdContainerView adContainerView = new LegacyAdContainerView(AppContext.getInstance().getApplication());
        adContainerView.renderView(adData, false, false);
        // The dialog is tied to SdkManager's last activity; choosing a reason in it calls removeAd
        // for this request through DislikeCallback.
        final TTAdDislike dislikeDialog = ad.getDislikeDialog(SdkManager.obtainInstance().getLastActivity());
        dislikeDialog.setDislikeInteractionCallback(new DislikeCallback(NativeAdLoadListener.this));
        adContainerView.setClickCloseListener(new LegacyAdContainerView.ClickCloseListener() {
            @Override
            public void onCloseClick() {
                dislikeDialog.showDislikeDialog();
            }
        });

        FrameLayout frameLayout = new FrameLayout(AppContext.getInstance().getApplication());
        // The ad view is full width, 50 dp high and bottom-centred inside the wrapper.
        FrameLayout.LayoutParams protParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(AppContext.getInstance().getApplication(), 50.0F));
        protParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(adContainerView, protParams);
        // With an AdContext the wrapper goes through context.addView; without one it is added as
        // content to the last activity.
        if(context != null) {
            context.addView(frameLayout, StringDecoder.decode(new byte[]{}, 208));
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            SdkManager.obtainInstance().getLastActivity().addContentView(frameLayout, protParams);
            LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 201));
        }

        // Keyed by request id so NativeAdManager.removeAd can clear and recycle this wrapper.
        NativeAdManager.getLayouts(this.manager).put(this.request.getRequestId(), frameLayout);

        this.request.show();

    }

}

/*
 * Loads one Baidu feed ad for an AdRequest and turns the first returned NativeResponse into a
 * NativeAdData with text, logo, images, an optional video view and an optional shake overlay.
 * Outcomes flow back through the request's notify methods: load success or failure, bidding,
 * exposure and clicks. Each response is held in responseCache under the request id from load until
 * registerAd or updateCache removes it. A bidding request reports success only when its bidding
 * listener's onWin fires after the eCPM is submitted. Otherwise success is reported right after
 * the data is built.
 */
package ad.express;

import app.cover.load.AdConfigHelper;
import ad.bridge.AdRequest;
import ads.view.AdDataBase;
import ads.view.NativeAdData;
import ads.view.ViewBinder;
import app.eventlog.config.SdkManager;
import app.util.BitmapHelper;
import app.util.LogUtils;
import ad.bridge.AppContext;
import ad.express.ResourceIds;
import app.util.codec.StringDecryptKt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;
import com.dornelia.baidu.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BaiduFeedAdLoader extends AdBase {

    /**
     * Keyed by the request's int id, so a second load for the same id replaces the earlier
     * response. The cache is also handed to reportBiddingFail and exposed through
     * getResponseCache.
     */
    public SparseArray<NativeResponse> responseCache = new SparseArray<>();
    /**
     * Only logs, then passes the close on to the request; no cached response is touched here.
     */
    public void onAdClosed(AdRequest request) {
        LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 183));

        request.notifyClosed();
    }
    public static View createView(NativeAdData ad) {
        return createViewWithImage(ad);
    }
    /**
     * A new BaiduNativeManager is created on each call for the request's placement id. Every
     * result arrives later on the anonymous FeedAdListener, not as a return value.
     */
    public void loadAd(final AdRequest request) {
        BaiduNativeManager mBaiduNativManager = new BaiduNativeManager(AppContext.getInstance().getApplication(), request.getPlacementId());
        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(3).build();
        mBaiduNativManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 86));

            }

            @Override
            public void onNativeFail(int reason, String message, NativeResponse ad) {
                // The int reason is turned into a string, so failure codes reach the request in
                // the same form as the empty code used elsewhere.
                request.notifyLoadFail(reason + "", message);
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 174) + message);

            }

            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                // This runs before the empty check, so a null or empty list still counts as a
                // response but then sends neither a success nor a failure notice.
                request.notifyResponse();
                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                NativeResponse ad = ads.get(0);
                // Bidding requests report the ad's own eCPM level, and only log a warning when it
                // is empty. Other requests report the request's configured price.
                if (request.isBidding()) {
                    if (TextUtils.isEmpty(ad.getECPMLevel())) {
                        LogUtils.warn(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 109));
                    } else {

                        Inspent.tjEvent(request, ad.getECPMLevel());
                    }

                } else {
                    Inspent.tjEvent(request, "" + request.getPrice());
                }
                // The response is cached before the data is built, so a later bidding failure or
                // updateCache call can find it by request id.
                responseCache.put(request.getRequestId(), ad);
                NativeAdData nativeAdData = new NativeAdData(AppContext.getInstance().getApplication(), request);
                nativeAdData.setDesc(ad.getDesc());
                nativeAdData.setTitle(ad.getTitle());
                nativeAdData.setIconUrl(ad.getIconUrl());

                // The shake view is requested at 80 by 80 and may be null; the overlay layout
                // below is only built when it is not null.
                View shakeView = ad.renderShakeView(80, 80, new NativeResponse.AdShakeViewListener() {
                    @Override
                    public void onDismiss() {
                        LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 249));

                    }
                });
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 253) + (shakeView == null));

                // The logo comes from the resource id in ResourceIds and is scaled to 30 by 30
                // before it is attached.
                Bitmap logoBitmap = BitmapFactory.decodeResource(AppContext.getInstance().getApplication().getResources(), ResourceIds.resourceId);
                logoBitmap = BitmapHelper.scaleBitmap(logoBitmap, 30, 30);
                nativeAdData.setLogoBitmap(logoBitmap);

                List<String> images = new ArrayList<>();
                // A single image URL is kept only when it is longer than 5 characters. A null or
                // shorter value leaves the list empty and the material type unset.
                if (ad.getImageUrl() != null && ad.getImageUrl().length() > 5) {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 15));
                    images.add(ad.getImageUrl());
                    nativeAdData.setMaterialType(StringDecryptKt.decryptString(new byte[]{}, 14));
                }
                // Multiple pictures replace the single image. For example, three URLs give a
                // three-entry list with the single URL dropped, and the material type depends on
                // whether the count is exactly one.
                if (ad.getMultiPicUrls() != null && ad.getMultiPicUrls().size() > 0) {
                    images.clear();
                    for (String oInfo : ad.getMultiPicUrls()) {
                        images.add(oInfo);
                    }
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 165));
                    String type = ad.getMultiPicUrls().size() == 1
                            ? StringDecryptKt.decryptString(new byte[]{}, 42)
                            : StringDecryptKt.decryptString(new byte[]{}, 80);
                    nativeAdData.setMaterialType(type);
                }
                nativeAdData.setImageList(images);
                // Declared final so the attach-state listener below can call render and pause on
                // it.
                final XNativeView videoView;
                // A non-empty video URL makes the video view the media view and overwrites any
                // image material type set above.
                if(!TextUtils.isEmpty(ad.getVideoUrl())){
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 40) + request.getSoundMode());
                    videoView = new XNativeView(AppContext.getInstance().getApplication());
                    videoView.setNativeItem(ad);
                    videoView.render();
                    // getSoundMode() must be non-null here, since equals is called on it. Only the
                    // matching mode plays with sound; any other value mutes the video.
                    if (request.getSoundMode().equals(StringDecoder.decode(new byte[]{}, 240))) {
                        videoView.setVideoMute(false);
                    } else {
                        videoView.setVideoMute(true);
                    }
                    videoView.setShowProgress(true);
                    videoView.setProgressBarColor(Color.GRAY);
                    videoView.setProgressBackgroundColor(Color.BLACK);
                    videoView.setProgressHeightInDp(1);
                    nativeAdData.setMediaView(videoView);
                    nativeAdData.setMaterialType(StringDecoder.decode(new byte[]{}, 61));
                    // Rendering again on attach and pausing on detach keeps playback tied to
                    // whether the view is on screen.
                    videoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View view) {
                            videoView.render();
                        }

                        @Override
                        public void onViewDetachedFromWindow(View view) {
                            videoView.pause();
                        }
                    });
                    // Every video callback only logs; none of them notifies the request.
                    videoView.setNativeVideoListener(new INativeVideoListener() {
                        @Override
                        public void onCompletion() {
                            LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 153));


                        }

                        @Override
                        public void onError() {
                            LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 123));


                        }

                        @Override
                        public void onPause() {
                            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 174));


                        }

                        @Override
                        public void onRenderingStart() {
                            LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 216));


                        }

                        @Override
                        public void onResume() {
                            LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 71));


                        }
                    });

                }
                // Wrap the media in a layout with the shake view centered over it
                if (shakeView != null) {
                    // This runs after the video branch. createView therefore returns the video
                    // view when one was set, and otherwise a new image view, which then goes into
                    // the inflated wrapper in place of the media view.
                    View view = LayoutInflater.from(AppContext.getInstance().getContext()).inflate(R.layout.meg, null);
                    RelativeLayout relativeLayout = view.findViewById(R.id.g1a);
                    RelativeLayout relativeLayout1 = view.findViewById(R.id.q5p);
                    // The shake view gets a 240 by 240 slot centered in the second container,
                    // separate from the 80 by 80 size passed when it was rendered.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(240, 240);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    relativeLayout.addView(BaiduFeedAdLoader.createView(nativeAdData));
                    relativeLayout1.addView(shakeView, layoutParams);
                    nativeAdData.setMediaView(view);
                }
                // The button text is chosen by whether the ad needs an app download.
                String downloadText = ad.isNeedDownloadApp() ? StringDecryptKt.decryptString(new byte[]{}, 7) : StringDecoder.decode(new byte[]{}, 116);
                nativeAdData.setButtonText(downloadText);
                // The host calls registerAd when it binds the ad to its views, so this is where
                // exposure tracking, bidding success and click handling begin.
                nativeAdData.setRegisterViewListener(new AdDataBase.RegisterViewListener() {

                    @Override
                    public void registerAd(ViewBinder binder, List<View> oViews, FrameLayout.LayoutParams layoutParams) {
                        final View rootView = binder.getRootView();
                        // The response is leaving the cache because it is being shown; a later
                        // updateCache will no longer find it.
                        responseCache.remove(request.getRequestId());
                        LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 105) + request.getRequestId());

                        Inspent.tjShowEvent(request);
                        // Bidding success is reported only when an eCPM level exists, and it must
                        // parse as an integer.
                        if (request.isBidding()) {
                            if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                                int price =  AdConfigHelper.scaleDown(Integer.parseInt(ad.getECPMLevel()));
                                ad.biddingSuccess(AdBase.buildParams(StringDecryptKt.decryptString(new byte[]{}, 54), true, price), null);
                            }
                        }
                        // The same view list is passed for both lists in
                        // registerViewForInteraction; the listener below forwards the SDK's
                        // callbacks.
                        ad.registerViewForInteraction(rootView, oViews, oViews, new NativeResponse.AdInteractionListener() {

                            @Override
                            public void onADExposed() {
                                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 134));

                                // notifyExposed is posted to rootView so it runs on the view's
                                // thread after this callback returns.
                                rootView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        request.notifyExposed();
                                    }
                                });
                            }

                            // An exposure failure is neither logged nor reported to the request.
                            @Override
                            public void onADExposureFailed(int i) {

                            }

                            @Override
                            public void onADStatusChanged() {
                                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 48));

                            }

                            @Override
                            public void onAdClick() {
                                // Both this callback and onAdUnionClick deliver notifyClicked
                                // through rootView.post.
                                rootView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        request.notifyClicked();
                                    }
                                });
                                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 53));

                            }

                            @Override
                            public void onAdUnionClick() {
                                rootView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        request.notifyClicked();
                                    }
                                });
                                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 82));

                            }
                        });

                        // The close listener only logs; the request's close is handled through
                        // onAdClosed.
                        request.setCloseListener(new AdRequest.AdCloseListener() {
                            @Override
                            public void nativeClose() {
                                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 92));

                            }
                        });
                    }


                });
                // The else branch covers a data object that returns no registration listener: the
                // load fails and no success is sent.
                if (nativeAdData.getRegisterViewListener() != null) {
                    if (request.isBidding()) {
                        // The listener is set before submitBidPrice so the auction result is
                        // caught. A win delivers the built data, and a loss goes to
                        // reportBiddingFail with the shared cache.
                        request.setBiddingListener(new AdRequest.BiddingListener() {
                            @Override
                            public void onFail() {
                                reportBiddingFail(responseCache, request);
                            }

                            @Override
                            public void onWin() {
                                request.notifyLoadSuccess(nativeAdData);
                            }
                        });
                        if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                            int price = Integer.parseInt(ad.getECPMLevel());
                            request.submitBidPrice(price);
                        } else {
                            // A bidding request without an eCPM cannot bid, so it fails with an
                            // empty code even though its response stays cached.
                            request.notifyLoadFail("", StringDecryptKt.decryptString(new byte[]{}, 227));
                        }
                    } else {
                        // Without bidding, success is reported at once with the built data.
                        request.notifyLoadSuccess(nativeAdData);
                    }
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 47));
                } else {
                    request.notifyLoadFail("", StringDecryptKt.decryptString(new byte[]{}, 133));
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 187));
                }
            }

            @Override
            public void onNoAd(int reason, String message, NativeResponse ad) {
                // No-fill is reported the same way as a native failure, with the reason code as a
                // string.
                request.notifyLoadFail(reason + "", message);
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 222) + message);
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 178));

            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 124));

            }
        });
    }

    /**
     * An existing media view, such as a video view or the shake wrapper, is returned unchanged.
     * Otherwise a new image view is built from one image URL.
     */
    public static View createViewWithImage(final NativeAdData nativeAdData) {
        View mediaView = nativeAdData.getMediaView();
        String url = null;
        if (mediaView == null) {
            List<String> urlList = nativeAdData.getImageList();
            if (urlList != null && !urlList.isEmpty()) {
                // A fresh Random picks one URL per call; for three URLs the index is 0, 1 or 2, so
                // repeated calls may show different images.
                int index = new Random().nextInt(urlList.size());
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 63) + urlList.size() +
                        StringDecoder.decode(new byte[]{}, 127) + index);
                url = urlList.get(index);
            } else {
                // With no image list, the view falls back to the data's single image URL, which
                // may be null.
                url = nativeAdData.getImageUrl();
            }
            AdImageView adImageView = new AdImageView(SdkManager.obtainInstance().getApplication());
            mediaView = adImageView;
            // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
            adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            adImageView.setImageUrl(url);
        }
        return mediaView;
    }
    /**
     * Gives outside code the same cache instance, not a copy, so changes made there affect this
     * loader.
     */
    public static SparseArray getResponseCache(BaiduFeedAdLoader baiduFeedAdLoader) {
        return baiduFeedAdLoader.responseCache;
    }
    /**
     * Called when a request no longer needs its cached response. A bidding request goes through
     * reportBiddingFail with the cache; any other request just drops its entry.
     */
    public void updateCache(AdRequest request) {
        if(request.isBidding()){
            reportBiddingFail(responseCache, request);
        }else {
            responseCache.remove(request.getRequestId());
        }
    }
    }

/*
 * Loads and shows banner ads through the UnifiedBannerView SDK for an AdRequest, in a bidding or a
 * fixed-price flow. In bidding, loadAd loads the banner at once and onADReceive bids its eCPM,
 * then showAd reports the win. Without bidding, loadAd only notifies the win and showAd loads the
 * banner at display time. Banners wait in banners, keyed by request id, until showAd moves them
 * into a white container kept in layouts. closeAd detaches that container and releases the
 * request.
 */
package app.ads.nativead;

import android.graphics.Color;
import app.util.codec.StringDecryptKt;
import ad.bridge.AdRequest;
import ad.bridge.AdContext;
import ad.bridge.AppContext;
import app.config2.StartupConfig;
import app.util.LogUtils;
import app.toast.ActivityUtils;
import app.util.display.DisplayUtils;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mqa.jdsjzh.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.u.boh.StringDecoder;

public class BannerAdapter extends BidResultReporter {

    /**
     * Set on each loadBanner call and read by the listener callbacks through getBanner.
     */
    private UnifiedBannerView banner;
    /**
     * Containers placed on screen, keyed by request id, so closeAd can detach them.
     */
    private final SparseArray<FrameLayout> layouts = new SparseArray<>();
    /**
     * Created banners keyed by request id. showAd removes an entry once its banner sits in a
     * container, and reportLoss is handed this map.
     */
    private final SparseArray<UnifiedBannerView> banners = new SparseArray<>();

    /**
     * Sizes the banner from the display width at a 6.4:1 ratio, centred. In layout mode 0 it is
     * half width: width 1080 gives 540 x round(84.375) = 84. Other modes use full width: 1080 x
     * round(168.75) = 169.
     */
    private FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        FrameLayout.LayoutParams params;
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        if (StartupConfig.getInstance().getLayoutMode() == 0) {
            int i = point.x;
            params = new FrameLayout.LayoutParams(i / 2, Math.round(((float) i) / 6.4f / 2.0f));
        } else {
            params = new FrameLayout.LayoutParams(point.x, Math.round(((float) point.x) / 6.4f));
        }
        params.gravity = Gravity.CENTER;
        return params;
    }

    private void loadBanner(AdRequest request) {
        UnifiedBannerADListener listener = new UnifiedBannerADListener(){

            // Fires when the SDK has loaded the banner. A non-empty value under an extra-info key
            // is copied into the request's extra params. Outside bidding an event with the request
            // price is also recorded; in bidding the event is recorded below with the banner's
            // eCPM.
            @Override
            public void onADReceive() {
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 209));
                String downLoadUrl = getBanner(BannerAdapter.this).getApkInfoUrl();
                if (getBanner(BannerAdapter.this) != null && getBanner(BannerAdapter.this).getExtraInfo() != null && !TextUtils.isEmpty((String)getBanner(BannerAdapter.this).getExtraInfo().get(StringDecoder.decode(new byte[]{}, 43)))) {
                    request.setExtraParam(StringDecoder.decode(new byte[]{}, 172), (String) getBanner(BannerAdapter.this).getExtraInfo().get(StringDecryptKt.decryptString(new byte[]{}, 110)));
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 232), StringDecryptKt.decryptString(new byte[]{}, 138) + downLoadUrl);
                    if (!request.isBidding()) {
                        StatsUploader.recordEvent(request, downLoadUrl, "" + request.getPrice());
                    }
                }
                if (request.isBidding()) {
                    // Finds the banner that loadBanner stored for this request; with no entry the
                    // bid fails instead of reporting a price.
                    UnifiedBannerView ad = banners.get(request.getId());
                    if (ad == null) {
                        request.reportBidFailure("", StringDecoder.decode(new byte[]{}, 183));
                    } else {
                        StatsUploader.recordEvent(request, downLoadUrl, "" + ad.getECPM());
                        // Registered before the price is reported. A win only notifies the
                        // request; a loss goes to reportLoss with the banner map.
                        request.setBiddingListener(new AdRequest.BiddingListener() {

                            @Override
                            public void onWin() {
                                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 109));
                                request.notifyWin();
                            }

                            @Override
                            public void onFail() {
                                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 31));
                                BannerAdapter.this.reportLoss(banners, request);
                            }
                        });
                        // An eCPM of -1 is taken as no price, so the bid fails rather than bidding
                        // -1.
                        if (ad.getECPM() != -1) {
                            request.reportBidPrice(ad.getECPM());
                        } else {
                            request.reportBidFailure("", StringDecoder.decode(new byte[]{}, 128));
                        }
                    }
                }
            }

            @Override
            public void onADExposure() {
                String msg = StringDecryptKt.decryptString(new byte[]{}, 87) + request.getId();
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 83), msg);
                // The stats flush sits between recording and finishing the exposure, so it runs
                // with the exposure recorded but not yet finished.
                request.recordExposure();
                StatsUploader.flushRecords(request);
                request.finishExposure();
            }

            @Override
            public void onNoAD(AdError e) {
                // A no-fill is a load error outside bidding and a bid failure in bidding; both
                // pass the SDK error code as a string.
                if (!request.isBidding()) {
                    String errMsg = StringDecoder.decode(new byte[]{}, 72) + e.getErrorCode() + StringDecoder.decode(new byte[]{}, 46) + e.getErrorMsg();
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 128), errMsg);
                    request.reportError(String.valueOf(e.getErrorCode()), e.getErrorMsg());
                } else {
                    String errMsg2 = StringDecryptKt.decryptString(new byte[]{}, 65) + request.getBidPrice() + e.getErrorCode() + StringDecryptKt.decryptString(new byte[]{}, 73) + e.getErrorMsg();
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 83), errMsg2);
                    request.reportBidFailure(String.valueOf(e.getErrorCode()), e.getErrorMsg());
                }
            }

            @Override
            public void onADClosed() {
                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 73));
                // A close from the SDK runs the same cleanup as an explicit closeAd.
                BannerAdapter.this.closeAd(request);
            }

            @Override
            public void onADClicked() {
                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 36));
                request.reportClick();
            }

            @Override
            public void onADLeftApplication() {
            }

        };
        // Built on AppContext's current activity, not the one given to showAd. It is stored under
        // the request id before loading so the callbacks can look it up.
        banner = new UnifiedBannerView(AppContext.getInstance().currentActivity(), request.getPosId(), listener);
        banners.put(request.getId(), banner);
        // A refresh interval of 0 stops the SDK from rotating ads in this view.
        banner.setRefresh(0);
        banner.loadAD();
    }

    /**
     * A timed-out request is handled as a lost bid against the held banners.
     */
    public void clearTimeOutAd(AdRequest request) {
        reportLoss(banners, request);
    }

    public void showAd(AdRequest request, AdContext showListener) {
        // Without a listener or its activity there is nowhere to add the view, so the request gets
        // an error and nothing loads.
        if (showListener == null || showListener.getActivity() == null) {
            request.reportError("", StringDecoder.decode(new byte[]{}, 125));
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 91));
            return;
        }
        // Fixed-price requests load here at display time. Bidding requests already loaded in
        // loadAd and are now told they won.
        if (!request.isBidding()) {
            loadBanner(request);
        } else {
            reportWin(banners, request);
        }
        FrameLayout layout = new FrameLayout(showListener.getActivity());
        layout.setBackgroundColor(Color.WHITE);
        layout.setId(R.id.banner_container);
        // The banner is centred in a white container at the size from createLayoutParams.
        layout.addView(banners.get(request.getId()), createLayoutParams(showListener.getActivity()));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DisplayUtils.dpToPx(AppContext.getInstance().getApplication(), 50.0f));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        showListener.addView(layout, StringDecryptKt.decryptString(new byte[]{}, 125));
        // Moving the request from banners to layouts marks it as shown. closeAd destroys a banner
        // only while it is still in banners.
        banners.remove(request.getId());
        layouts.put(request.getId(), layout);
    }

    /**
     * Detaches and forgets the container, destroys the banner if banners still holds it, then
     * releases the request. Called by callers and from onADClosed.
     */
    public void closeAd(AdRequest request) {
        ActivityUtils.removeFromParent(layouts.get(request.getId()));
        layouts.remove(request.getId());
        if (banners.get(request.getId()) != null) {
            banners.get(request.getId()).destroy();
        }
        request.release();
    }

    /**
     * In bidding the banner must load first so its eCPM can be bid. Otherwise loading waits for
     * showAd and the request is just told it won.
     */
    public void loadAd(AdRequest request) {
        if (request.isBidding()) {
            loadBanner(request);
        } else {
            request.notifyWin();
        }
    }

    /**
     * Static accessor for the most recently created banner; the listener reads the field through
     * it.
     */
    public static UnifiedBannerView getBanner(BannerAdapter bannerAdapter) {
        return bannerAdapter.banner;
    }

    /**
     * Returns the live map itself, typed as a raw SparseArray.
     */
    public static SparseArray getBanners(BannerAdapter bannerAdapter) {
        return bannerAdapter.banners;
    }

}

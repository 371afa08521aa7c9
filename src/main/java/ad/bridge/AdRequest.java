package ad.bridge;

import ads.view.AdDataBase;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One ad request of the mediation hub, handed to a network adapter (loadAD/openAD/closeAD) and
 * told by it what happened. The adapters of the several networks call each event under many
 * names; every name hands on to one of a few transitions (loaded, failed, shown, clicked,
 * closed, rewarded, bidding won/lost), which set the state and keep the result; a close reaches
 * the close listener and the engine's bid verdict (onBidResult) the bidding listeners. Events
 * without a request go to the static reports; the engine that would receive them is native.
 */
public class AdRequest {
    private static final String TAG = "AdRequest";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public static final int STATE_INACTIVE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CLOSED = 4;
    public static final int STATE_SHOWING = 5;
    public static final int STATE_CANCELLED = 6;
    public static final int STATE_RETURNED = 7;

    public static final int BID_TYPE_NONE = 0;
    public static final int BID_TYPE_A = 1;
    public static final int BID_TYPE_B = 2;

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_REWARDED = 3;
    public static final int TYPE_NATIVE = 4;
    public static final int TYPE_VIDEO = 5;
    public static final int TYPE_SPLASH = 6;
    public static final int TYPE_OTHER = 7;

    /** Action tags of an ad event reported without a request object. */
    public static final class AdActionListenerTags {
        public static final int LOAD = 1;
        public static final int LOADED = 2;
        public static final int LOAD_FAILED = 3;
        public static final int FAIL = 4;
        public static final int SHOW = 5;
        public static final int CLICK = 6;
        public static final int CLOSE = 7;
        public static final int AD_READY = 8;
        public static final int AD_RECEIVED = 9;
        public static final int AD_NO_FILL = 10;
        public static final int AD_EXPOSED = 11;
        public static final int AD_CLICKED = 12;
        public static final int HIDE = 13;
        public static final int ERROR = FAIL;
        public static final int LOAD_ERROR = LOAD_FAILED;

        private AdActionListenerTags() {
        }
    }

    /** Told whether this request's bid won or lost. */
    public interface BiddingListener {
        void onWin();

        void onFail();
    }

    /** Same role as BiddingListener, under the name the banner loader uses. */
    public interface BidCallback {
        void onWin();

        void onFail();
    }

    /** Told when a native ad of this request is closed. */
    public interface AdCloseListener {
        void nativeClose();
    }

    private int requestId = NEXT_ID.getAndIncrement();
    protected String adName = "";
    protected String type = "";
    protected String codeId = "";
    protected final HashMap<String, String> extras = new HashMap<>();
    private String adnName = "";
    private String appId = "";
    private String params = "";
    private int bidType = BID_TYPE_NONE;
    private int floorPrice;
    private int price;
    protected int state = STATE_INACTIVE;
    private boolean shown;
    private boolean rewarded;
    private boolean exposureReported;
    protected AdResult result;
    private AdDataBase nativeAdData;
    private BiddingListener biddingListener;
    private BidCallback bidCallback;
    private AdCloseListener closeListener;

    /** A request whose identity comes from the engine's ad config (see AdData). */
    protected AdRequest() {
    }

    public AdRequest(Context context, String adName, String type, String codeId) {
        this.adName = adName == null ? "" : adName;
        this.type = type == null ? "" : type;
        this.codeId = codeId == null ? "" : codeId;
    }

    // ---- static reports of events that have no request object (the ad engine is native) ----

    public static void reportEvent(String message, int tag, String key) {
        Log.d(TAG, message + " tag=" + tag + " key=" + key);
    }

    public static void track(String message, int tag, String key) {
        reportEvent(message, tag, key);
    }

    public static void dispatchEvent(String message, int tag, String key) {
        reportEvent(message, tag, key);
    }

    public static void reportAction(String message, int tag, String key) {
        reportEvent(message, tag, key);
    }

    public static void dispatch(String message, int tag, String key) {
        reportEvent(message, tag, key);
    }

    // ---- identity ----

    public int getRequestId() {
        return requestId;
    }

    protected void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getId() {
        return requestId;
    }

    public int getAdId() {
        return requestId;
    }

    public String getRequestKey() {
        return adName + "_" + requestId;
    }

    public String getAdName() {
        return adName;
    }

    public String getDisplayName() {
        return adName;
    }

    public String getTimeoutKey() {
        return getRequestKey();
    }

    public String getName() {
        return adName;
    }

    public String getPositionName() {
        return adName;
    }

    public String getPlacementCode() {
        return codeId;
    }

    public String getPlacement() {
        return adName;
    }

    public String getType() {
        return type;
    }

    public String getSlotType() {
        return type;
    }

    public String getAdType() {
        return type;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getSlotId() {
        return codeId;
    }

    public String getPlacementId() {
        return codeId;
    }

    public String getPosId() {
        return codeId;
    }

    public String getSourceId() {
        return codeId;
    }

    public String getAdKey() {
        return codeId;
    }

    public String getAdnName() {
        return adnName;
    }

    public void setAdnName(String adnName) {
        this.adnName = adnName == null ? "" : adnName;
    }

    public String getAdSource() {
        return adnName;
    }

    public String getUrl() {
        return getExtra("url");
    }

    public String getAppId() {
        return appId;
    }

    public String getRequestTag() {
        return adName + "[" + requestId + "]";
    }

    public String getLogTag() {
        return getRequestTag();
    }

    public String getDebugInfo() {
        return getRequestTag() + " " + type + " " + codeId + " " + adnName;
    }

    public String getLabel() {
        return getRequestTag();
    }

    /** The ad's config as JSON, as the hub's closeAD reads it. */
    public String getSlot() {
        return new JSONObject(extras).toString();
    }

    public String getSourceName() {
        return adnName;
    }

    public String getChannel() {
        return getExtra("channel");
    }

    public String getSoundMode() {
        return getExtra("sound_mode");
    }

    public String getAppPackage() {
        return getExtra("app_package");
    }

    public String getAppName() {
        return getExtra("app_name");
    }

    public String getUserId() {
        return getExtra("user_id");
    }

    public String getExtraData() {
        return getExtra("extra_data");
    }

    public String getLang() {
        return getExtra("lang");
    }

    public int getLevel() {
        return getExtraInt("level");
    }

    public int getPriority() {
        return getExtraInt("priority");
    }

    public int getPosition() {
        return getExtraInt("position");
    }

    // ---- parameters and extras ----

    public void setParams(String params) {
        this.params = params == null ? "" : params;
    }

    public String getContent() {
        return params;
    }

    public String getExtra(String key) {
        String value = extras.get(key);
        return value == null ? "" : value;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public void putConfig(String key, String value) {
        extras.put(key, value);
    }

    public void setExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setExtraParam(String key, String value) {
        extras.put(key, value);
    }

    public void putParam(String key, String value) {
        extras.put(key, value);
    }

    public void setParam(String key, String value) {
        extras.put(key, value);
    }

    public String getParam(String key) {
        return getExtra(key);
    }

    public String getStyle() {
        return getExtra("style");
    }

    public String getLayoutStyle() {
        return getStyle();
    }

    /** The style as a number: the house layout code. */
    public int getStyleNumber() {
        return getExtraInt("style");
    }

    /** The template name of a house ad (a video template names its media in it). */
    public String getTemplate() {
        return getExtra("template");
    }

    public String getConfig(String key) {
        return getExtra(key);
    }

    public int getConfigInt(String key) {
        return getExtraInt(key);
    }

    public String getStringValue(String key) {
        return getConfig(key);
    }

    public int getIntValue(String key) {
        return getConfigInt(key);
    }

    public void putValue(String key, String value) {
        putExtra(key, value);
    }

    public String getContentJson() {
        return getContent();
    }

    /** The extra data reported with a house ad's tracking events. */
    public String getTrackExtra() {
        return getExtraData();
    }

    public String getPlatformName() {
        return getAdnName();
    }

    public String getPlatform() {
        return getAdnName();
    }

    /** The house layout code (the factory's choice of view, the dialog's style, the native template's 16/17). */
    public int getTemplateType() {
        return getStyleNumber();
    }

    public int getLayoutCode() {
        return getStyleNumber();
    }

    public String getPackageName() {
        return getAppPackage();
    }

    public String getValue(String key) {
        return getConfig(key);
    }

    public String getExtra() {
        return getTrackExtra();
    }

    /** The splash template's name for the load status its base view reads as getAdStatus(). */
    public int getRetryCount() {
        return getAdStatus();
    }

    /** The splash template's name for reportEvent: its picture failed to load. */
    public void setLabel(String event, String message) {
        reportEvent(event, message, "", "");
    }

    /** A house ad view's media failed to load: the request fails with that event and message. */
    public void reportEvent(String event, String message, String detail, String extra) {
        fail(event, message);
    }

    public void reportEvent(String event, String message) {
        reportEvent(event, message, "", "");
    }

    public void logEvent(String event, String message, String detail, String extra) {
        reportEvent(event, message, detail, extra);
    }

    public void logEvent(String event, String message) {
        reportEvent(event, message, "", "");
    }

    /** Starts the exposure tracking of a shown house ad. */
    public void startTracking() {
        setExposureReported(true);
    }

    /** Loads the next ad of the slot once this one is shown. */
    public void refreshAd() {
        preloadSlot();
    }

    public String getArgValue(String key) {
        return getExtra(key);
    }

    public int getExtraInt(String key) {
        try {
            return Integer.parseInt(getExtra(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public HashMap<String, String> getParams() {
        return extras;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public Map<String, String> getExtraMap() {
        return extras;
    }

    // ---- bidding ----

    public boolean isBidding() {
        return bidType != BID_TYPE_NONE;
    }

    public boolean isDebug() {
        return isBidding();
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public int getFloorPrice() {
        return floorPrice;
    }

    public int getFallbackPrice() {
        return floorPrice;
    }

    public int getFallbackValue() {
        return floorPrice;
    }

    public int getFallbackEcpm() {
        return floorPrice;
    }

    public int getBasePrice() {
        return floorPrice;
    }

    public int getEventInfo() {
        return floorPrice;
    }

    public int getTrackInfo() {
        return floorPrice;
    }

    public int getDefaultTag() {
        return floorPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getEcpm() {
        return price;
    }

    public void setEcpm(int ecpm) {
        setPrice(ecpm);
    }

    public int getBidPrice() {
        return price;
    }

    public void setBidPrice(int price) {
        setPrice(price);
    }

    public void setBidValue(int price) {
        setPrice(price);
    }

    public void submitBidPrice(int price) {
        setPrice(price);
    }

    public void submitEcpm(int price) {
        setPrice(price);
    }

    public void sendBid(int price) {
        setPrice(price);
    }

    public void sendBidPrice(int price) {
        setPrice(price);
    }

    public void reportEcpm(int price) {
        setPrice(price);
    }

    public void reportPrice(int price) {
        setPrice(price);
    }

    public void reportBidPrice(int price) {
        setPrice(price);
    }

    public void setBiddingListener(BiddingListener listener) {
        this.biddingListener = listener;
    }

    public void addBiddingListener(BiddingListener listener) {
        setBiddingListener(listener);
    }

    public void setBidCallback(BidCallback callback) {
        this.bidCallback = callback;
    }

    /** The engine's verdict on this request's bid: the winner is told onWin, a loser onFail. */
    public void onBidResult(boolean won) {
        if (biddingListener != null) {
            if (won) biddingListener.onWin(); else biddingListener.onFail();
        }
        if (bidCallback != null) {
            if (won) bidCallback.onWin(); else bidCallback.onFail();
        }
    }

    /** The loader's "ready": a won bid, or a request that takes no part in bidding, is loaded. */
    public void notifyWin() {
        onLoaded();
    }

    public void reportWin() {
        notifyWin();
    }

    public void notifyBidWon() {
        notifyWin();
    }

    // ---- state ----

    public int getState() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    /** The engine asks by the request's id; the status is this request's. */
    public int getStatus(int id) {
        return state;
    }

    public int getAdStatus() {
        return state;
    }

    /** The CSJ banner's name for a bidding request (its ad is loaded ahead of the show and kept). */
    public boolean isCached() {
        return isBidding();
    }

    public AdResult getResult() {
        return result;
    }

    public void cancel() {
        state = STATE_CANCELLED;
    }

    public void markLoading() {
        state = STATE_LOADING;
    }

    public void markRequested() {
        markLoading();
    }

    public void prepare() {
        markLoading();
    }

    public void prepareForShow() {
        shown = false;
    }

    public void resetState() {
        state = STATE_INACTIVE;
        shown = false;
        rewarded = false;
        result = null;
    }

    // ---- loaded ----

    public void onLoaded() {
        if (state == STATE_CANCELLED) return;
        state = STATE_LOADED;
        result = null;
    }

    public void markLoaded() { onLoaded(); }

    public void setLoaded() { onLoaded(); }

    public void notifyLoaded() { onLoaded(); }

    public void onAdLoaded() { onLoaded(); }

    public void onLoadSuccess() { onLoaded(); }

    public void notifySuccess() { onLoaded(); }

    public void onReady() { onLoaded(); }

    public void onAdReady() { onLoaded(); }

    public void onReceived() { onLoaded(); }

    public void markReceived() { onLoaded(); }

    public void notifyResponse() { onLoaded(); }

    public void reportSuccess() { onLoaded(); }

    public void markRendered() { onLoaded(); }

    public void onRenderSuccess() { onLoaded(); }

    /** The splash overlay's end, after its outcome (onAccept closed the request, onFail failed it): the outcome stays. */
    public void onDone() { }

    public void load() { onLoaded(); }

    public void notifyLoadSuccess(AdDataBase data) {
        onLoaded();
        setNativeAdData(data);
    }

    public void notifyAdReady(AdDataBase data) {
        notifyLoadSuccess(data);
    }

    public void setNativeAdData(AdDataBase data) {
        this.nativeAdData = data;
    }

    /** A won bid hands the loaded ad on: these report it loaded. */
    public void showAd() { onLoaded(); }

    public void notifyResult() { onLoaded(); }

    public void bindAdView(AdDataBase data) { notifyLoadSuccess(data); }

    // ---- failed ----

    public void fail(String code, String message) {
        if (state == STATE_CANCELLED) return;
        state = STATE_FAILED;
        result = new AdResult(code, adName, type, message);
        if (isBidding()) onBidResult(false);
    }

    public void reportError(String code, String message) { fail(code, message); }

    public void reportError(String event, String message, String detail, String extra) {
        reportEvent(event, message, detail, extra);
    }

    public void reportFail(String code, String message) { fail(code, message); }

    public void reportFailure(String code, String message) { fail(code, message); }

    public void notifyError(String code, String message) { fail(code, message); }

    public void notifyFail(String code, String message) { fail(code, message); }

    public void notifyFailed(String code, String message) { fail(code, message); }

    public void notifyLoadFail(String code, String message) { fail(code, message); }

    public void notifyLoadFailed(String code, String message) { fail(code, message); }

    public void notifyRenderFailed(String code, String message) { fail(code, message); }

    public void notifyLoadFailed(String code, String message, String adnCode, String adnMessage) { fail(code, message); }

    public void notifyRenderFailed(String code, String message, String adnCode, String adnMessage) { fail(code, message); }

    public void onError(String code, String message) { fail(code, message); }

    public void onFail(String code, String message) { fail(code, message); }

    public void onFailed(String code, String message) { fail(code, message); }

    public void onLoadFailed(String code, String message) { fail(code, message); }

    /** A failure with all four fields of its result. */
    public void onLoadFailed(String code, String name, String detail, String message) {
        fail(code, message);
        if (state == STATE_FAILED) result = new AdResult(code, name, detail, message);
    }

    public void onLoadError(String code, String message) { fail(code, message); }

    public void onAdLoadFailed(String code, String message) { fail(code, message); }

    public void reportLoadError(String code, String message) { fail(code, message); }

    public void reportBidFailure(String code, String message) { fail(code, message); }

    public void onBiddingError(String code, String message) { fail(code, message); }

    public void notifyLoadFailure() { fail("", ""); }

    /** A loaded ad that could not be shown: the request is done, with the reason kept. */
    public void reportShowError(String code, String message) {
        state = STATE_FAILED;
        result = new AdResult(code, adName, type, message);
    }

    public void onShowFailed(String code, String message) { reportShowError(code, message); }

    public void onAdShowFailed(String code, String message) { reportShowError(code, message); }

    public void onShowError(String code, String message) { reportShowError(code, message); }

    // ---- shown ----

    public void show() {
        state = STATE_SHOWING;
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setExposureReported(boolean reported) {
        this.exposureReported = reported;
    }

    public void finishExposure() {
        setExposureReported(true);
    }

    public void onShow() { show(); }

    public void onShown() { show(); }

    public void onAdShown() { show(); }

    public void onAdShow() { show(); }

    public void notifyShown() { show(); }

    public void markShown() { show(); }

    public void notifyShowStart() { show(); }

    public void notifyPresent() { show(); }

    public void onExposed() { show(); }

    public void onExposure() { show(); }

    public void onAdExposure() { show(); }

    public void notifyExposed() { show(); }

    public void notifyExpose() { show(); }

    public void notifyExposure() { show(); }

    public void reportExposure() { show(); }

    public void recordExposure() { show(); }

    public void recordImpression() { show(); }

    // ---- clicked ----

    public void click() {
        putExtra("clicked", "1");
    }

    public void onClick() { click(); }

    public void onClicked() { click(); }

    public void onAdClick() { click(); }

    public void onAdClicked() { click(); }

    public void onVideoClick() { click(); }

    public void notifyClick() { click(); }

    public void notifyClicked() { click(); }

    public void notifyBarClicked() { click(); }

    public void markClicked() { click(); }

    public void reportClick() { click(); }

    // ---- closed ----

    public void setCloseListener(AdCloseListener listener) {
        this.closeListener = listener;
    }

    public void close() {
        state = STATE_CLOSED;
        if (closeListener != null) {
            closeListener.nativeClose();
        }
    }

    public void onClose() { close(); }

    /** The GDT native agent's name for closing the ad it handed back. */
    public void resume() { close(); }

    public void onClosed() { close(); }

    public void onAdClose() { close(); }

    public void onAdClosed() { close(); }

    public void onDismiss() { close(); }

    public void notifyClose() { close(); }

    public void notifyClosed() { close(); }

    public void notifyDismissed() { close(); }

    public void notifyCloseComplete() { close(); }

    public void markClosed() { close(); }

    public void finish() { close(); }

    public void release() {
        close();
        nativeAdData = null;
    }

    public void cleanup() { release(); }

    /** A successful end of the ad (the splash overlay's finish). */
    public void onAccept() { close(); }

    /** Asks the engine to load the next ad of this name. */
    public void preloadSlot() {
        AdManager2.getInstance().loadAD(adName);
    }

    // ---- rewarded ----

    public void reward() {
        rewarded = true;
    }

    public void markRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public void onReward(int amount) {
        if (amount > 0) reward();
    }

    public void notifyReward() { reward(); }

    public void notifyRewarded() { reward(); }

    public void notifyRewardEarned() { reward(); }

    public void notifyVerify() { reward(); }

    public void onRewardVerified() { reward(); }

    public void onAdCompleted() { reward(); }

    public void onShowCompleted() { reward(); }

    // ---- the slot renderer's view of the request (app.media.preview.MediaSlot) ----

    private int width;
    private int height;
    private int layoutType;
    private int enabledFlag = 1;

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getLayoutType() { return layoutType; }

    public void setEnabledFlag(int enabledFlag) { this.enabledFlag = enabledFlag; }

    /** The slot renderer names the request by the key it is shown under. */
    public void setName(String name) { this.adName = name == null ? "" : name; }
}

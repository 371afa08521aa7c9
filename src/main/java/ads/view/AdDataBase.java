package ads.view;

import ad.bridge.AdData;
import ad.bridge.AdRequest;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Content of one loaded native ad, shared by every network's loader (NativeAdData fills it) and
 * read by the ad views that render it. The network registers how its views are bound through
 * one of the three register listeners; media and download progress go to the listeners the
 * rendering view sets.
 */
public abstract class AdDataBase {

    /** Binds a rendered ad to its network from a ViewBinder of view ids. */
    public interface RegisterViewListener {
        void registerAd(ViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    /** Binds a rendered ad to its network from the ad's root view. */
    public interface AdRegistrar {
        void registerAd(ViewGroup viewGroup, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    /** Told which kind of control of a rendered ad was clicked. */
    public interface RegisterViewClickListener {
        enum ClickType { LINK, CLOSE, PLAY }

        void onClick(ClickType type, View view);
    }

    /** Video playback events of a media ad. */
    public interface MediaListener {
        void onVideoLoad();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onProgressUpdate(long current, long duration);

        void onError(int code, String message);
    }

    /** Download progress of an app ad; the other names the networks use hand on to these three. */
    public interface DownloadCallback {
        void onProgress(int percent);

        void onSuccess();

        void onFailure(int errorCode, String errorInfo);

        default void onDownloadStart() {
            onProgress(0);
        }

        default void onDownloadProgress(int percent) {
            onProgress(percent);
        }

        default void setProgress(int percent) {
            onProgress(percent);
        }

        default void onDownloadFinish() {
            onSuccess();
        }

        default void onComplete() {
            onSuccess();
        }

        default void onFinished() {
            onSuccess();
        }

        default void onInstalled() {
            onSuccess();
        }

        default void onError(int errorCode, String errorInfo) {
            onFailure(errorCode, errorInfo);
        }

        /** The user stopped the download; nothing changes unless the view shows it. */
        default void onCancel() {
        }
    }

    /** The app-information links a template shows beside an app ad: its source, details and more. */
    public static final class InfoEntry {
        public enum Kind { ACTION, DETAIL, MORE }

        private InfoEntry() {
        }
    }

    /** Reports a click on an ad whose app may already be installed. */
    public interface ActionTracker {
        boolean isInstalled();

        void trackEvent(String event, String value);

        void report();
    }

    protected final Context mContext;
    protected final AdRequest mADParam;
    protected String mTitle;
    protected String mDesc;
    protected String mButtonText;
    protected String mIconUrl;
    protected String mPackageName;
    protected String renderType;
    protected String materialType;
    protected String adType;
    protected Bitmap mLogoBitmap;
    protected String videoUrl;
    protected String adStyle;
    protected View mediaView;
    protected View adView;
    protected Object data;
    protected HashMap extInfo = new HashMap();
    protected List<String> mImageList = new ArrayList<>();
    protected RegisterViewClickListener mRegisterViewClickListener;
    protected RegisterViewListener mRegisterViewListener;
    protected AdRegistrar mRegisterListener;
    protected MediaListener mMediaListener;
    protected DownloadCallback mDownloadListener;
    protected ActionTracker actionTracker;

    public AdDataBase(Context context, AdRequest adParam) {
        this.mContext = context;
        this.mADParam = adParam;
    }

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract String getButtonText();

    public abstract View getMediaView();

    public String getIconUrl() {
        return mIconUrl;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    /** The ad's loaded cover image. */
    public abstract Bitmap getBitmap();

    public abstract void setBitmap(Bitmap bitmap);

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public void setImageList(List<String> images) {
        mImageList = images == null ? new ArrayList<>() : new ArrayList<>(images);
    }

    public String getRenderType() {
        return renderType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public AdRequest getRequest() {
        return mADParam;
    }

    /** The hub's ad record this ad was loaded for; null when it was loaded for a plain request. */
    public AdData getAd() {
        return mADParam instanceof AdData ? (AdData) mADParam : null;
    }

    public AdData getAdData() {
        return getAd();
    }

    public RegisterViewListener getRegisterViewListener() {
        return mRegisterViewListener;
    }

    public void setAdRegistrar(AdRegistrar registrar) {
        mRegisterListener = registrar;
    }

    public MediaListener getVideoListener() {
        return mMediaListener;
    }

    public void setDownloadCallback(DownloadCallback callback) {
        mDownloadListener = callback;
    }


    /** Hands the rendered ad's views to the network that registered how to bind them. */
    public void registerView(ViewGroup root, List<View> clickViews, FrameLayout.LayoutParams params) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(root, clickViews, params);
        }
    }

    /** A click on one of the app-information links reaches the network as a link click. */
    public void handleInfoClick(InfoEntry.Kind kind, View view) {
        trackClick(RegisterViewClickListener.ClickType.LINK, view);
    }

    public void trackClick(RegisterViewClickListener.ClickType type, View view) {
        if (mRegisterViewClickListener != null) {
            mRegisterViewClickListener.onClick(type, view);
        }
    }
}

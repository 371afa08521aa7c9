package ads.view;

import ad.bridge.AdRequest;
import ad.sdk.core.view.AdEventTypes;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Mutable holder for one native ad's display content. Getters return the inherited fields as
 * stored, and each setter overwrites the previous value.
 */
public class NativeAdData extends AdDataBase {
    private Bitmap imageBitmap;
    private String logoText;
    private String prefixText;
    private String coverUrl;
    private Bitmap coverBitmap;
    private String advertiser;
    private String appVersion;
    private String privacyUrl;

    public NativeAdData(Context context, AdRequest adParam) {
        super(context, adParam);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }

    @Override
    public String getButtonText() {
        return mButtonText;
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The View is stored by reference. An Android View can have only one parent, so the caller
     * must detach it before adding it elsewhere.
     */
    public void setMediaView(View view) {
        mediaView = view;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        this.mLogoBitmap = logoBitmap;
    }

    /**
     * Appends to the existing list rather than replacing it, so repeated calls accumulate URLs.
     */
    public void addImage(String imageUrl) {
        mImageList.add(imageUrl);
    }

    /**
     * Follows the Collection.addAll contract, which rejects a null list.
     */
    public void addImages(List<String> imageUrls) {
        mImageList.addAll(imageUrls);
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    /** The first image of the ad, or null when it has none. */
    public String getImageUrl() {
        return mImageList.isEmpty() ? null : mImageList.get(0);
    }

    /** The request this ad answers, whose extras carry the rendered size. */
    public AdRequest getExtras() {
        return mADParam;
    }

    /** The app-install tracker a network hands with the ad; none here. */
    public ActionTracker getActionTracker() {
        return actionTracker;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    /**
     * Returns the stored map itself, so changes made by the caller affect this object.
     */
    public HashMap getExtInfo() {
        return extInfo;
    }

    /**
     * Stores the caller's map by reference, without copying it.
     */
    public void setExtInfo(HashMap extInfo) {
        this.extInfo = extInfo;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return imageBitmap;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
    }

    /** The cover picture of a video ad (its url and, once fetched, its bitmap); none unless a network sets it. */
    public String getCoverUrl() {
        return coverUrl;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    /** The app ad's publisher, version and privacy page shown beside a download button; none unless a network sets them. */
    public String getAdvertiser() {
        return advertiser;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    /** The feed template's names for the title, text and button text. */
    public String getHeadline() {
        return getTitle();
    }

    public String getSubtitleText() {
        return getDesc();
    }

    public String getDownLoadButtonText() {
        return getButtonText();
    }

    public String getCtaText() {
        return getButtonText();
    }

    /** A click on one of the template's app-information links reaches the network as a link click. */
    public void reportClick(AdEventTypes.Click.Target target, View view) {
        trackClick(RegisterViewClickListener.ClickType.LINK, view);
    }

    /** The text shown beside the ad's logo; none unless a network sets it. */
    public String getLogoText() {
        return logoText;
    }

    /** The text shown before the ad's logo; none unless a network sets it. */
    public String getPrefixText() {
        return prefixText;
    }

    /** Binds the rendered template to the network from its view ids. */
    public void bindLayout(ViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams params) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(binder, clickViews, params);
        }
    }

    /** Binds the rendered template to the network from its root view. */
    public void attachChild(ViewGroup root, List<View> clickViews, ViewGroup.LayoutParams params) {
        registerView(root, clickViews, params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null);
    }

    public AdRequest getAdParam() {
        return mADParam;
    }

    /**
     * Each of these three setters replaces any previously set listener.
     */
    public void setRegisterViewClickListener(NativeAdData.RegisterViewClickListener registerViewClickListener) {
        this.mRegisterViewClickListener = registerViewClickListener;
    }

    public void setRegisterViewListener(NativeAdData.RegisterViewListener registerViewListener) {
        mRegisterViewListener = registerViewListener;
    }

    public void setRegisterListener(NativeAdData.AdRegistrar registerListener) {
        mRegisterListener = registerListener;
    }

    public MediaListener getMediaListener() {
        return mMediaListener;
    }

    public DownloadCallback getDownloadListener() {
        return mDownloadListener;
    }

}

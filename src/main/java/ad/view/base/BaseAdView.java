package ad.view.base;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ads.view.NativeAdData;
import ads.view.ViewBinder;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the house template ad views: holds the loaded ad (adData) and its request (adNode), builds
 * the template (initAd), lets NativeAdView load its media and renders it into the host's AdContext.
 */
public abstract class BaseAdView extends FrameLayout implements AdInteraction {
    protected NativeAdData adData;
    protected AdRequest adNode;
    protected ViewBinder.Builder viewRegistry;
    protected final List<View> childViews = new ArrayList<>();
    protected boolean loaded;
    private AdContext host;
    /** Set by its show: a picture that arrives before the show is rendered by the show. */
    protected boolean showing;
    /** The binder of the rendered template; null before it is registered and after the ad is closed. */
    protected ViewBinder nativeViewBinder;
    /** A running animation of the template, ended when the ad closes. */
    protected Animator animator;
    private CloseListener closeListener;

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr, NativeAdData nativeAdData) {
        super(context, attrs, defStyleAttr);
        adData = nativeAdData;
        adNode = nativeAdData.getAdParam();
        initAd();
    }

    public abstract void initAd();

    public abstract String getAdType();

    public abstract boolean isReady();

    public abstract void renderAd(AdContext adContext);

    public abstract void bindAdData(AdContext adContext, String action);

    public abstract void registerView(ViewBinder viewBinder);

    public abstract void setAdResources(AdContext adContext);

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View view);

    @Override
    public void setOnCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    /** The host of its show: a view that finishes loading after the show is rendered there. */
    public AdContext getHost() {
        return host;
    }

    @Override
    public void showAd(AdContext context) {
        host = context;
        showing = true;
        renderAd(context);
    }

    @Override
    public void closeAd() {
        nativeViewBinder = null;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (adNode != null) {
            adNode.close();
        }
        if (closeListener != null) {
            closeListener.onClose();
        }
        host = null;
        adNode = null; // a picture that arrives after the close is dropped
    }

    /** Closes the ad for a reason the template names (0: its close button). */
    public void closeAd(int reason) {
        closeAd();
    }

    @Override
    public void onClick() {
        if (adNode != null) {
            adNode.click();
        }
    }
}

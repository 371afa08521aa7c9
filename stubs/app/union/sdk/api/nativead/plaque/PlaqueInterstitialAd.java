// Stand-in for the appunion ("Vigame") ad SDK's PlaqueInterstitialAd: loads one native ad of the
// placement through the tree's NativeAdLoader and shows it full screen in the SDK's VigameApiActivity
// (its video when it has one, else its title) with a close mark.
package app.union.sdk.api.nativead.plaque;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.sdk.core.ViewUtils;
import app.nativead.NativeAd;
import app.nativead.NativeAdLoader;
import app.union.sdk.api.nativead.AdEventForwarder;

import com.qapp.appunion.sdk.newapi.VigameApiActivity;

import java.util.List;

public class PlaqueInterstitialAd {

    public interface LoadListener {
        void onAdLoaded();

        void onAdLoadFail(String message);
    }

    public interface InterstitialListener {
        void onAdShow();

        void onAdClose();

        void onAdClicked();

        void onAdError();
    }

    private final Context context;
    private final String placementCode;
    private NativeAd nativeAd;
    private String positionName;

    public PlaqueInterstitialAd(Context context, String placementCode) {
        this.context = context;
        this.placementCode = placementCode;
    }

    public void setPostionName(String positionName) {
        this.positionName = positionName;
    }

    public void loadAd(final LoadListener listener) {
        new NativeAdLoader(context, placementCode).loadAd(1, new NativeAdLoader.NativeLoadCallback() {
            @Override
            public void loadSuccess(List<NativeAd> ads) {
                nativeAd = ads.get(0);
                listener.onAdLoaded();
            }

            @Override
            public void loadFailed(String errorMsg) {
                listener.onAdLoadFail(errorMsg);
            }
        });
    }

    public void showInterstitial(final InterstitialListener listener) {
        if (nativeAd == null) {
            listener.onAdError();
            return;
        }
        nativeAd.setPostionName(positionName);
        FrameLayout root = new FrameLayout(context);
        View content = nativeAd.getMediaView();
        if (content == null) {
            TextView title = new TextView(context);
            title.setText(nativeAd.getTittle());
            title.setGravity(Gravity.CENTER);
            content = title;
        } else {
            nativeAd.getMediaView().prepare();
        }
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setOnClickListener(v -> {
            nativeAd.destroyAd(false);
            ViewUtils.closeActivity(context);
            listener.onAdClose();
        });
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
        nativeAd.registerView(root, new AdEventForwarder(() -> listener.onAdShow(), () -> listener.onAdError(), () -> listener.onAdClicked()));
        ViewUtils.setupRootView(root);
        context.startActivity(new Intent(context, VigameApiActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

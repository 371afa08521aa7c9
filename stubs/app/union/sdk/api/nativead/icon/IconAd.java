// Stand-in for the appunion ("Vigame") ad SDK's IconAd: loads one native ad of the placement through
// the tree's NativeAdLoader (and its "like" cards) and shows it as a small titled icon view; a video
// ad's MediaView rides in the view's tag.
package app.union.sdk.api.nativead.icon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.nativead.NativeAd;
import app.nativead.NativeAdLoader;
import app.union.sdk.api.nativead.AdEventForwarder;
import app.union.sdk.api.nativead.LikeDataLoader;

import java.util.List;

public class IconAd {

    public interface IconAdListener {
        void onAdLoaded(View view);

        void onAdLoadFail(String message);

        void onAdShow();

        void onAdClicked(NativeAd nativeAd);

        void onAdError();
    }

    private final Context context;
    private final String placementCode;
    private final LikeDataLoader likeDataLoader = new LikeDataLoader();
    private String positionName;

    public IconAd(Context context, String placementCode) {
        this.context = context;
        this.placementCode = placementCode;
    }

    public void setPostionName(String positionName) {
        this.positionName = positionName;
    }

    public LikeDataLoader getNativeLikeData() {
        return likeDataLoader;
    }

    public void loadAd(final IconAdListener listener) {
        NativeAdLoader loader = new NativeAdLoader(context, placementCode);
        likeDataLoader.loadAd(loader);
        loader.loadAd(1, new NativeAdLoader.NativeLoadCallback() {
            @Override
            public void loadSuccess(List<NativeAd> ads) {
                final NativeAd ad = ads.get(0);
                ad.setPostionName(positionName);
                TextView icon = new TextView(context);
                icon.setText(ad.getTittle());
                icon.setTag(ad.getMediaView());
                ad.registerView(icon, new AdEventForwarder(() -> listener.onAdShow(), () -> listener.onAdError(), () -> listener.onAdClicked(ad)));
                listener.onAdLoaded(icon);
            }

            @Override
            public void loadFailed(String errorMsg) {
                listener.onAdLoadFail(errorMsg);
            }
        });
    }
}

// Stand-in for the appunion ("Vigame") ad SDK's BannerAd: loads one native ad of the placement through
// the tree's NativeAdLoader and shows its title as a banner row with a close mark.
package app.union.sdk.api.nativead.banner;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nativead.NativeAd;
import app.nativead.NativeAdLoader;
import app.union.sdk.api.nativead.AdEventForwarder;

import java.util.List;

public class BannerAd {

    public interface BannerAdListener {
        void onBannerShow();

        void onBannerLoaded(View view);

        void onBannerLoadFail(String message);

        void onBannerClicked();

        void onBannerClose();
    }

    private final Context context;
    private final String placementCode;
    private String positionName;

    public BannerAd(Context context, String placementCode) {
        this.context = context;
        this.placementCode = placementCode;
    }

    public void setPostionName(String positionName) {
        this.positionName = positionName;
    }

    public void loadAd(final BannerAdListener listener) {
        new NativeAdLoader(context, placementCode).loadAd(1, new NativeAdLoader.NativeLoadCallback() {
            @Override
            public void loadSuccess(List<NativeAd> ads) {
                NativeAd ad = ads.get(0);
                ad.setPostionName(positionName);
                LinearLayout row = new LinearLayout(context);
                TextView title = new TextView(context);
                title.setText(ad.getTittle());
                row.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                TextView close = new TextView(context);
                close.setText("×");
                close.setOnClickListener(v -> listener.onBannerClose());
                row.addView(close);
                ad.registerView(row, new AdEventForwarder(() -> listener.onBannerShow(), () -> {
                }, () -> listener.onBannerClicked()));
                listener.onBannerLoaded(row);
            }

            @Override
            public void loadFailed(String errorMsg) {
                listener.onBannerLoadFail(errorMsg);
            }
        });
    }
}

/*
 * Builds the view for a native banner ad. createBannerView inflates the banner layout from the
 * most recent activity, puts the ad's media view into the body frame and sets the logo's image
 * type. It may also hide the description text, depending on an ad parameter. createImageView
 * reuses a media view the ad already holds, or else builds a stretched URL image from one of the
 * ad's image URLs. attachBanner stores the finished banner back on the ad as its media view.
 */
package app.ad.view;

import app.util.codec.StringDecryptKt;
import ads.view.NativeAdData;
import app.eventlog.config.SdkManager;
import app.util.LogUtils;
import app.sdk.res.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixletro.UrlImageView;
import com.ad.headline.HeadlineAdapter;
import com.u.boh.StringDecoder;

import java.util.List;
import java.util.Random;

public class BannerViews {

    public static void attachBanner(NativeAdData ad, int type) {
        ad.setMediaView(createBannerView(ad, type));
    }

    /**
     * Returns the ad's current media view when one is set, so no image is picked then. Only when
     * it is null is a new UrlImageView built on the application context.
     */
    public static View createImageView(NativeAdData ad) {
        View view = ad.getMediaView();
        if (view == null) {
            String url;
            List<String> urlList = ad.getImageUrls();
            if (urlList != null && !urlList.isEmpty()) {
                // Pick one of the available images at random
                int index = new Random().nextInt(urlList.size());
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 79) + urlList.size() + StringDecryptKt.decryptString(new byte[]{}, 164) + index);
                // nextInt(size) yields 0 to size-1, so with three URLs the index is 0, 1 or 2 and
                // this get stays in range.
                url = urlList.get(index);
            } else {
                // A null or empty URL list falls back to the ad's single image URL.
                url = ad.getImageUrl();
            }
            UrlImageView imageView = new UrlImageView(SdkManager.obtainInstance().getApplication());
            view = imageView;
            // FIT_XY stretches the image to fill both dimensions, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(url);
        }
        return view;
    }

    public static View createBannerView(NativeAdData adData, int type) {
        View aView = LayoutInflater.from(SdkManager.obtainInstance().getLastActivity()).inflate(R.layout.native_banner, null);
        FrameLayout container = aView.findViewById(R.id.native_body);
        TextView descText = aView.findViewById(R.id.native_text_desc);
        UrlImageView adLogo = aView.findViewById(R.id.native_ad_logo);
        container.addView(createImageView(adData));
        adLogo.setImageType(type);
        // The description becomes INVISIBLE, keeping its space in the layout, only when this ad
        // parameter contains the given substring; otherwise it stays as inflated.
        if (adData.getAdParam().getParam(StringDecoder.decode(new byte[]{}, 124)).contains(StringDecoder.decode(new byte[]{}, 139))) {
            descText.setVisibility(View.INVISIBLE);
        }
        return aView;
    }
}

package com.kwad.sdk.core.imageloader;

import android.text.TextUtils;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The SDK's image loader: loads an ad's app icon into a view, with rounded corners (radius in dp), through Glide. */
public final class KSImageLoader {
    private KSImageLoader() {
    }

    public static void loadAppIcon(ImageView imageView, String url, AdTemplate adTemplate, int radiusDp) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        int radiusPx = Math.max(1, Math.round(radiusDp * imageView.getResources().getDisplayMetrics().density));
        Glide.with(imageView).load(url).transform(new RoundedCorners(radiusPx)).into(imageView);
    }

    /** Loads a round icon (an author's avatar), showing {@code placeholder} until it comes and when it fails. */
    public static void loadCircleIcon(ImageView imageView, String url, Drawable placeholder) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }
}

/*
 * Inflates the native_ad layout and looks up its icon, title, description, logo, close control,
 * media container and animation views once. It exposes them as fields, so the renderer can fill
 * the ad card without repeated lookups.
 */
package app.ads.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mqa.jdsjzh.R;

/**
 * View binding of layout native_ad as app.ads.nativead2.NativeAdRenderer uses it.
 */
public final class NativeAdBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView adIcon;
    @NonNull
    public final TextView adTitle;
    @NonNull
    public final TextView adDesc;
    @NonNull
    public final ImageView adLogo;
    @NonNull
    public final View adClose;
    @NonNull
    public final FrameLayout adMediaContainer;
    @NonNull
    public final LottieAnimationView adAnimation;

    /**
     * Each view is found once here and the fields stay fixed for the lifetime of the binding.
     */
    private NativeAdBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        adIcon = rootView.findViewById(R.id.ad_icon);
        adTitle = rootView.findViewById(R.id.ad_title);
        adDesc = rootView.findViewById(R.id.ad_desc);
        adLogo = rootView.findViewById(R.id.ad_logo);
        adClose = rootView.findViewById(R.id.ad_close);
        adMediaContainer = rootView.findViewById(R.id.ad_media_container);
        adAnimation = rootView.findViewById(R.id.ad_animation);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params without adding the
        // view. The view is added by hand only when that is requested and a parent exists, so a
        // null parent with true yields a detached view.
        View root = inflater.inflate(R.layout.native_ad, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast requires the root element of native_ad to be a LinearLayout; any other root
        // throws ClassCastException here.
        return new NativeAdBinding((LinearLayout) root);
    }
}

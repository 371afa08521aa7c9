/*
 * Loads one native ad for a placement, checks that it is a plaque type, and inflates and fills a
 * popup layout with its icon, title, description, logo, media view and main image. loadAd builds
 * all views and reports success only once the main image bitmap arrives; showAd then sizes a
 * dialog from that bitmap, hands the layout to the dialog, and forwards the ad's show, click and
 * error events to the caller. Calls must run in order: setPostionName, then loadAd, and showAd
 * only after onAdLoaded.
 */
package app.ad.plaque;

import app.util.display.DisplayUtils;
import app.ads.sdk.core.ImageLoader;
import app.nativead.NativeAd;
import app.nativead.NativeAdLoader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mqa.jdsjzh.R;

import java.util.List;

public class PlaqueAd {
    public Context context;
    public String placementId;
    public RelativeLayout rootView;
    public RelativeLayout contentLayout;
    public NativeAd nativeAd;
    /**
     * Set only when the main image loads; showAd reads its width and height, so it is null until
     * onAdLoaded has fired.
     */
    public Bitmap imageBitmap;
    public Dialog dialog;
    public TextView titleText;
    public TextView descText;
    public ImageView mainImage;
    public ImageView logoImage;
    public ImageView closeButton;
    public ImageView iconImage;
    public FrameLayout mediaContainer;
    /**
     * Holds the shorter screen side once showAd has run, not always the true width.
     */
    public int screenWidth;
    public LinearLayout bottomLayout;
    public String positionName;

    public interface PlaqueLoadListener {
        void onAdLoaded();

        void onAdLoadFail(String msg);
    }

    public interface PlaqueAdListener {
        void onAdShow();

        void onAdClicked();

        void onAdError();

        void onAdClose();
    }

    public PlaqueAd() {}

    public PlaqueAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd(PlaqueLoadListener listener) {
        NativeAdLoader loader = new NativeAdLoader(context, placementId);
        // Requests exactly one ad; only the first list entry is used.
        loader.loadAd(1, new NativeAdLoader.NativeLoadCallback() {
            @Override
            public void loadSuccess(List<NativeAd> list) {
                // A null list, an empty list or a null first entry all count as a failed load.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    listener.onAdLoadFail("Interstitial return empty");
                    return;
                }
                nativeAd = list.get(0);
                // Ads of any other render type are rejected before any view is inflated, so the
                // view fields stay null.
                if (!nativeAd.getRenderType().equals("plaque")) {
                    listener.onAdLoadFail("PlacementId is not plaque type");
                    return;
                }
                rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.czl, null);
                contentLayout = rootView.findViewById(R.id.vi3);
                bottomLayout = rootView.findViewById(R.id.abs);
                iconImage = rootView.findViewById(R.id.qlp);
                titleText = rootView.findViewById(R.id.k98);
                descText = rootView.findViewById(R.id.cji);
                mediaContainer = rootView.findViewById(R.id.f6r);
                mainImage = rootView.findViewById(R.id.vjr);
                logoImage = rootView.findViewById(R.id.yvb);
                closeButton = rootView.findViewById(R.id.f18);
                // A missing icon URL or a failed icon download only hides the icon and does not
                // fail the load.
                if (nativeAd.getIconUrl() != null) {
                    ImageLoader iconLoader = new ImageLoader(context);
                    iconLoader.loadImage(nativeAd.getIconUrl(), new ImageLoader.ImageCallback() {
                        @Override
                        public void onLoaded(Bitmap bm) {
                            if (bm != null) {
                                iconImage.setImageBitmap(bm);
                            }
                        }

                        @Override
                        public void onFail() {
                            iconImage.setVisibility(View.GONE);
                        }
                    });
                } else {
                    iconImage.setVisibility(View.GONE);
                }
                // The main image decides the outcome: onAdLoaded fires only with a non-null
                // bitmap, and any other case reports a failure. Title, description, logo and media
                // view below are bound whatever the image result is.
                if (nativeAd.getImgList() != null && nativeAd.getImgList().size() > 0 && nativeAd.getImgList().get(0) != null) {
                    ImageLoader mainLoader = new ImageLoader(context);
                    mainLoader.loadImage((String) nativeAd.getImgList().get(0), new ImageLoader.ImageCallback() {
                        @Override
                        public void onLoaded(Bitmap bm) {
                            if (bm != null) {
                                mainImage.setImageBitmap(bm);
                                imageBitmap = bm;
                                listener.onAdLoaded();
                            } else {
                                listener.onAdLoadFail("Get picture failed");
                            }
                        }

                        @Override
                        public void onFail() {
                            listener.onAdLoadFail("Get picture failed");
                        }
                    });
                } else {
                    listener.onAdLoadFail("Picture url is null");
                }

                // Empty or null text hides its view instead of showing a blank line.
                if (!TextUtils.isEmpty(nativeAd.getTittle())) {
                    titleText.setText(nativeAd.getTittle());
                } else {
                    titleText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(nativeAd.getDesc())) {
                    descText.setText(nativeAd.getDesc());
                } else {
                    descText.setVisibility(View.GONE);
                }
                logoImage.setImageBitmap(nativeAd.getLogo());
                if (nativeAd.getMediaView() != null) {
                    mediaContainer.addView(nativeAd.getMediaView());
                }
            }

            @Override
            public void loadFailed(String msg) {
                listener.onAdLoadFail(msg);
            }
        });
    }

    public final void createDialog(Context context) {
        // Not cancelable and not closed by an outside touch, so the back key and taps outside do
        // nothing and only the close button dismisses the ad.
        dialog = new Dialog(context, R.style.zqx);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                // Hides the navigation bar in sticky immersive mode while the dialog is up.
                lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            window.setAttributes(lp);
        }
    }

    /**
     * The stored name is passed to the native ad in showAd, so it must be set before showing.
     */
    public void setPostionName(String postionName){
        this.positionName = postionName;

    }

    public void showAd(Activity activity, PlaqueAdListener adListener) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Using the shorter side keeps the dialog inside the screen in landscape.
        if (screenWidth > screenHeight) {
            screenWidth = screenHeight;
        }

        // 90% of the shorter screen side; height keeps the image's aspect ratio plus 54dp
        int width = screenWidth * 9 / 10;
        // For example, a 1080x2340 screen gives width 972; a 600x300 image gives 972*300/600 =
        // 486, and the extra 54dp is added on top. Integer division truncates.
        int height = width * imageBitmap.getHeight() / imageBitmap.getWidth();
        height += DisplayUtils.dp2px(context, 54.0F);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        createDialog(activity);
        nativeAd.setPostionName(positionName);
        // The computed size is applied as the content view's layout params, while the window
        // itself wraps its content.
        dialog.getWindow().setContentView(rootView, lp);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the caller is told, so onAdClose runs with the
                // popup already dismissed.
                dialog.cancel();
                adListener.onAdClose();
            }
        });
        // Registering the root view lets the native ad track impressions and clicks on the whole
        // layout; its events are forwarded unchanged to the caller's listener.
        nativeAd.registerView(rootView, new NativeAdLoader.AdEventCallback() {
            @Override
            public void onShow() {
                adListener.onAdShow();
            }

            @Override
            public void onClick() {
                adListener.onAdClicked();
            }

            @Override
            public void onError() {
                adListener.onAdError();
            }
        });
        // Shown last, after the content, close handler and event registration are all in place.
        dialog.show();
    }
}

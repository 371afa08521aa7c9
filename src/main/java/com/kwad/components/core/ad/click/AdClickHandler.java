package com.kwad.components.core.ad.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.components.core.ad.confirm.SecondConfirmDialog;
import com.kwad.components.core.ad.confirm.SecondConfirmDialogManager;
import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.DownloadManager;
import com.kwad.sdk.core.download.deeplink.DeepLinkLauncher;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.installtips.InstallTipsManager;

/**
 * What a click on an ad does: first the second confirmation, when the ad asks for one (confirm type 1
 * for an app ad, 2 for a web ad); then the ad's mini-program, when it has one and it opens; then the
 * ad's deep link, when it opens; else an app ad not forced to its landing page downloads its APK through the
 * SDK's DownloadManager (its download URL goes to the system's viewer while the SDK is not started), and
 * other ads' landing pages go to the system's viewer. A download also schedules the install tips for the ad's APK.
 * Listeners added through the scrambled name (core.e.d.a) hear the creative id of each click that goes on.
 */
public final class AdClickHandler {
    private AdClickHandler() {
    }

    public static void handleClick(ClickParams params) {
        Context context = params.getContext();
        AdInfo adInfo = AdInfoUtils.getAdInfo(params.getAdTemplate());
        if (context == null || adInfo.adConversionInfo == null) {
            return;
        }
        boolean appAd = adInfo.adBaseInfo != null && AdInfoUtils.isAppInteraction(adInfo);
        if (!params.isConfirmed()) {
            int confirmType = appAd ? (AdInfoUtils.isAppSecondConfirmationEnabled(adInfo) ? 1 : 0)
                    : (AdInfoUtils.isH5SecondConfirmationEnabled(adInfo) ? 2 : 0);
            Activity activity = ContextUtils2.getActivity(context);
            if (confirmType != 0 && activity != null) {
                if (!SecondConfirmDialogManager.getInstance().isShowing()) {
                    params.confirmType = confirmType;
                    SecondConfirmDialog.show(activity, params);
                }
                return;
            }
        }
        com.kwad.components.core.e.d.a.onAdClicked(params.getAdTemplate());
        if (AdInfoUtils.isSmallAppJumpValid(adInfo.adConversionInfo.smallAppJumpInfo)
                && SmallAppJumper.launchFromAd(context, params.getAdTemplate()) == 1) {
            return;
        }
        String deepLink = AdInfoUtils.getDeeplinkUrlWithContext(adInfo);
        if (!TextUtils.isEmpty(deepLink) && DeepLinkLauncher.open(context, deepLink) == 1) {
            return;
        }
        if (appAd) {
            String packageName = AdInfoUtils.getAppPackageName(adInfo);
            Intent launch = TextUtils.isEmpty(packageName) ? null
                    : context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) {
                if (!(context instanceof Activity)) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(launch);
                return;
            }
        }
        boolean download = appAd && !params.getAdTemplate().mIsForceJumpLandingPage;
        String url = download ? AdInfoUtils.getAppDownloadUrl(adInfo) : AdInfoUtils.getH5Url(adInfo);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (download) {
            InstallTipsManager.getInstance().scheduleShowAfterDownload(params.getAdTemplate());
            if (DownloadManager.getInstance().startDownload(context, params.getAdTemplate()) != null) {
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable t) {
            Logger2.printStackTraceOnly(t);
        }
    }

    /** One click on an ad: where it happened, which ad, and the state of its second confirmation. */
    public static final class ClickParams {
        private final Context context;
        private final AdTemplate adTemplate;
        private int confirmType;
        private boolean confirmed;

        public ClickParams(Context context, AdTemplate adTemplate) {
            this.context = context;
            this.adTemplate = adTemplate;
        }

        public Context getContext() {
            return context;
        }

        public AdTemplate getAdTemplate() {
            return adTemplate;
        }

        public int getConfirmType() {
            return confirmType;
        }

        public boolean isConfirmed() {
            return confirmed;
        }

        public void setConfirmed(boolean confirmed) {
            this.confirmed = confirmed;
        }
    }
}

package com.kwad.components.core.ad.click;

import android.content.Context;

import com.kwad.sdk.core.download.deeplink.DownloadStatusListener;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AppUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The state of an app ad's APK on this device, as its action texts need it. */
public final class ApkDownloadHelper {
    private final AdTemplate adTemplate;
    private final List<DownloadStatusListener> listeners = new CopyOnWriteArrayList<>();

    public ApkDownloadHelper(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    /** Whether the ad's app is already installed (then the ad opens it instead of downloading it). */
    public boolean isAppInstalled(Context context) {
        String packageName = AdInfoUtils.getAppPackageName(AdInfoUtils.getAdInfo(adTemplate));
        return packageName != null && AppUtils.isAppInstalled(context, packageName);
    }

    /** Adds a listener of the APK's state and tells it the state now: installed, or idle (not downloaded). */
    public void addListener(DownloadStatusListener listener) {
        listeners.add(listener);
        Context context = ServiceProvider.getAppContext();
        if (context != null && isAppInstalled(context)) {
            listener.onInstalled();
        } else {
            listener.onIdle();
        }
    }

    public void removeListener(DownloadStatusListener listener) {
        listeners.remove(listener);
    }
}

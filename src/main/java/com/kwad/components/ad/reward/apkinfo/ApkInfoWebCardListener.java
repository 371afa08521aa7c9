package com.kwad.components.ad.reward.apkinfo;

/** Hears the install text and state the app-info web card shows, so the native card shows the same. */
public interface ApkInfoWebCardListener {
    void onInstallStatusChanged(String text, int status);
}

package com.kwad.components.core.e.c;

import android.view.ViewGroup;

import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

/** What the download-tips dialog's presenters share: the dialog, its params, its ad, its root view and the ad's APK helper. */
public class d {
    public b Mh;
    public b.b_2 Mi;
    public AdTemplate mAdTemplate;
    public ViewGroup mRootContainer;
    public ApkDownloadHelper mApkDownloadHelper;
}

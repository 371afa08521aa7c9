/*
 * Fills the compliance line on bind. For an app ad with a name, the view shows the name, followed
 * by the version when there is one; otherwise the view is left as laid out.
 */
package com.kwad.components.ad.reward.presenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

/** The app ad's compliance line on the page: the app's name and version. */
public class CompliancePresenter extends BasePresenter {
    private final AdInfo adInfo;
    private final ViewGroup rootView;

    public CompliancePresenter(AdInfo adInfo, ViewGroup rootView) {
        this.adInfo = adInfo;
        this.rootView = rootView;
    }

    @Override
    public void onBind() {
        super.onBind();
        // The view is looked up in the root passed in, not in the presenter's own view.
        TextView complianceView = rootView.findViewById(R.id.ksad_compliance_view);
        // A non-app ad, missing base info or an empty name returns early, so the view keeps its
        // layout visibility.
        if (!AdInfoUtils.isAppInteraction(adInfo) || adInfo.adBaseInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
            return;
        }
        String version = adInfo.adBaseInfo.appVersion;
        // For example, name A and version 2.0 show "A 2.0"; an empty version shows just "A".
        complianceView.setText(TextUtils.isEmpty(version) ? adInfo.adBaseInfo.appName : adInfo.adBaseInfo.appName + " " + version);
        complianceView.setVisibility(View.VISIBLE);
    }
}

package com.kwad.components.core.ad.confirm;

import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.Presenter;

/** A presenter of the second-confirmation view: bound to the view, it fills in the ad's content. */
public class SecondConfirmBasePresenter extends Presenter {
    protected SecondConfirmView mOwner;
    protected AdInfo mAdInfo;

    @Override
    public void onBind() {
        super.onBind();
        mOwner = (SecondConfirmView) getCallerContext();
        mAdInfo = AdInfoUtils.getAdInfo(mOwner.mConfirmInfo.getAdTemplate());
        refreshContent();
    }

    public void refreshContent() {
    }
}

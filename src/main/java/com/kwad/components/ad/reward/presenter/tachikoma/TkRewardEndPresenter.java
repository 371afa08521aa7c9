/*
 * Reuses every handler and lifecycle step of TkRewardPresenter for the end screen, but takes the
 * end template id from the ad template and reports its own scene key.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.response.adutil.AdExtHelper;

public class TkRewardEndPresenter extends TkRewardPresenter {

    @Override
    public String getTkTemplateId() {
        return AdExtHelper.getEndTemplateId(rewardContext.mAdTemplate);
    }

    @Override
    public String getTKReaderScene() {
        return StringDecryptKt.decrypt(new byte[]{}, 101);
    }
}

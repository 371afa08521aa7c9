package com.kwad.components.core.page.reward;

import com.kwad.components.core.page.recycle.PageCallerContext;
import com.kwad.sdk.mvp.Presenter;

/** A presenter of the reward landing page; {@link #mWebViewPresenter} is the page state it is bound to. */
public class BaseRewardPresenter extends Presenter {
    public PageCallerContext mWebViewPresenter;

    @Override
    public void onBind() {
        super.onBind();
        mWebViewPresenter = (PageCallerContext) getCallerContext();
    }
}

/*
 * Bridges a reward dialog's web page to its presenter: the JS handlers registered here forward
 * reward status events to the presenter and feed the shared interaction state to orientation
 * handlers. The presenter field is only set in createHandler, taken from the inherited dialog
 * presenter; until then dispatchRewardEvent drops events silently. When the page unbinds, the
 * presenter context's play module is resumed.
 */
package com.kwad.components.ad.reward.dialog;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.interaction.InteractionStateManager;
import com.kwad.components.ad.reward.interaction.RewardCallback;
import com.kwad.components.ad.reward.interaction.RewardEvent;
import com.kwad.components.ad.reward.interaction.RewardStatusHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerCallback;
import com.kwad.components.core.webview.jshandler.JsOrientationHandler;
import com.kwad.components.ad.reward.presenter.tachikoma.TkBackPressHandler;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.core.webview.handler.model.TemplateParams;
import com.u.boh.StringDecoder;

public final class RewardPageHandler extends com.kwad.components.core.webview.tachikoma.dialog.TkDialogHandler implements RewardPageBridge {
    private RewardPagePresenter mPresenter;

    public void dispatchRewardEvent(RewardEvent rewardEvent) {
        if (mPresenter != null) {
            mPresenter.handleRewardEvent(rewardEvent);
        }
    }

    @Override
    public TkBackPressHandler createHandler() {
        // Casts the inherited presenter, so the dialog must have been built with a
        // RewardPagePresenter or this throws ClassCastException; the back-press handler gets the
        // presenter's duration as it is at this moment, not later updates.
        mPresenter = (RewardPagePresenter) mDialogPresenter;
        return new RewardBackPressHandler(mPresenter.getPresenterContext(), mPresenter.mDuration, getContext());
    }

    @Override
    public void onPageUnbind(@Nullable TemplateParams params) {
        super.onPageUnbind(params);
        // Both checks skip the resume when createHandler never ran or the presenter context is
        // missing.
        if (mPresenter != null && mPresenter.getPresenterContext() != null) {
            mPresenter.getPresenterContext().playModule.resume();
        }
    }

    @Override
    public void registerHandlers(JsHandlerRegistry registry,
                                 TkPageBridge pageBridge) {
        super.registerHandlers(registry, pageBridge);
        registry.addHandler(new RewardStatusHandler(new RewardCallback() {
            @Override
            public void onRewardEvent(RewardEvent params) {
                // Logs the event status before handing the event to the presenter.
                Logger2.d(StringDecoder.decode(new byte[]{}, 150), new StringBuilder(StringDecoder.decode(new byte[]{}, 250)).append(params.getStatus()).toString());
                dispatchRewardEvent(params);
            }
        }));
        registry.addHandler(new JsOrientationHandler(new JsHandlerCallback() {
            @Override
            public void handle(JsOrientationHandler jsOrientationHandler, String evaluateStream) {
                // Only a matching stream value pushes the current shared state at once and then
                // subscribes the handler to later changes; any other value is ignored.
                if (TextUtils.equals(evaluateStream, StringDecryptKt.decryptString(new byte[]{}, 0))) {
                    jsOrientationHandler.notifyState(InteractionStateManager.getInstance().getState());
                    InteractionStateManager.getInstance().addListener(jsOrientationHandler);
                }
            }
        }));
    }
}

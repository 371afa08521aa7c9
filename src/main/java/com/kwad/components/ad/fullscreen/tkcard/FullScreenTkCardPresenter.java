/*
 * Hosts a TK card in a full-screen ad container and keeps it in step with the playable view.
 * onCreate looks up the container, onBind marks the card enabled and registers a playable callback
 * with the RewardManager singleton, and onUnbind removes it again. A render failure hides the
 * container and clears the enabled flag.
 */
package com.kwad.components.ad.fullscreen.tkcard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.listener.PlayableCallback;
import com.kwad.components.ad.reward.listener.PlayableEvent;
import com.kwad.components.ad.reward.monitor.RenderMonitor;
import com.kwad.components.ad.reward.presenter.tachikoma.PresenterFrameBase;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.mvp.MvpPresenter;
import com.u.boh.StringDecoder;

public final class FullScreenTkCardPresenter extends PresenterFrameBase {
    private FrameLayout tkContainer;

    /**
     * Mirrors playable show and hide onto the container; INVISIBLE keeps its layout space, unlike
     * the GONE used on render failure. It dereferences tkContainer, so onCreate must have run
     * before any event arrives.
     */
    private PlayableCallback visibilityListener = new PlayableCallback() {
        @Override
        public final void onPlayableShow() {
            FullScreenTkCardPresenter.this.tkContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPlayableHide() {
            FullScreenTkCardPresenter.this.tkContainer.setVisibility(View.INVISIBLE);
        }

        @Override
        public final void onPlayableChanged(PlayableSource PlayableSource,
                @Nullable PlayableEvent oldState) {
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        callerContext.tkCardEnabled = true;
        RewardManager.getInstance().addPlayableCallback(visibilityListener);

    }

    @Override
    public final FrameLayout getTKContainer() {
        return tkContainer;
    }

    @Override
    public final String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 66);
    }

    @Override
    public final String getTkTemplateId() {
        return AdExtHelper.getTkTemplateId(((MvpPresenter) callerContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        tkContainer = findViewById(R.id.ksad_js_full_card);
    }


    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Without this removal the singleton keeps the callback and would still touch this
        // presenter's view after unbind.
        RewardManager.getInstance().removePlayableCallback(visibilityListener);
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason failReason) {
        super.onRenderFailed(failReason);
        RenderMonitor.reportRenderFail(mAdTemplate, failReason);
        this.tkContainer.setVisibility(View.GONE);

        // Cleared so the shared caller context no longer treats the card as active.
        callerContext.tkCardEnabled = false;
    }
}

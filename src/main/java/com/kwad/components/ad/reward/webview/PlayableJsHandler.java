/*
 * Relays status results from the reward page's PlayableController to the JS side. The constructor
 * registers this handler as a listener on the controller. handleCallback forwards each result
 * through sendToJs, and onDestroy unregisters the listener and drops the controller.
 */
package com.kwad.components.ad.reward.webview;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.TipsStatusHandler;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaHandler;

public final class PlayableJsHandler extends TachikomaHandler implements TipsStatusHandler.StatusListener {

    @Nullable
    private PlayableController playable;

    public PlayableJsHandler(RewardPresenterContext presenterContext) {
        // presenterContext must be non-null; if its controller is null, no listener is registered
        // and this handler never forwards anything.
        playable = presenterContext.playableController;
        if (playable != null) {
            playable.addListener(this);
        }
    }

    @Override
    public final void handleCallback(TipsStatusHandler.Result config) {
        sendToJs(config);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 93);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Checking for null and then clearing playable means a repeated onDestroy removes the
        // listener only once.
        if (playable != null) {
            playable.removeListener(this);
            playable = null;
        }
    }
}

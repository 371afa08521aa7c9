package com.kwad.components.core.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import static com.u.boh.StringDecoder.token;

import com.kwad.components.ad.closejs.CloseJsHandler;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.interaction.RewardCallback;
import com.kwad.components.ad.reward.interaction.RewardEvent;
import com.kwad.components.ad.reward.interaction.RewardStatusHandler;
import com.kwad.components.ad.reward.webview.FraudVerifyJsHandler;
import com.kwad.components.ad.reward.webview.IntValueJsHandler;
import com.kwad.components.core.webview.tachikoma.b.h;
import com.kwad.components.core.webview.tachikoma.config.TachikomaIntModel;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.response.JsCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The JS bridge's handlers (KC-8, KC-19..22) reached through the page's handler registry. */
@RunWith(RobolectricTestRunner.class)
public class JsHandlersTest {
    private static final class Replies implements JsCallback {
        final List<JsonModel> results = new ArrayList<>();
        final List<Integer> errors = new ArrayList<>();

        @Override
        public void onSuccess(JsonModel result) {
            results.add(result);
        }

        @Override
        public void onError(int code, String message) {
            errors.add(code);
        }
    }

    @Test
    public void rewardStatusFromJsReachesTheReceiverUnderItsOwnMethodName() {
        final List<RewardEvent> events = new ArrayList<>();
        JsHandlerRegistry registry = new JsHandlerRegistry();
        RewardStatusHandler handler = new RewardStatusHandler(new RewardCallback() {
            @Override
            public void onRewardEvent(RewardEvent event) {
                events.add(event);
            }
        });
        registry.addHandler(handler);

        assertTrue(registry.call(handler.getKey(), "{\"type\":2,\"status\":1}", new Replies()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals(2, events.get(0).getType());
        assertEquals(RewardEvent.STATUS_COMPLETED, events.get(0).status);
    }

    @Test
    public void handlersAnswerUnderEachOfTheContractsCallNames() {
        JsHandlerRegistry registry = new JsHandlerRegistry();
        IntValueJsHandler intValue = new IntValueJsHandler(7);
        CloseJsHandler close = new CloseJsHandler();
        registry.registerHandler(intValue);
        registry.registerHandler(close);
        Replies intReplies = new Replies();
        Replies closeReplies = new Replies();

        registry.call(intValue.getKey(), "{}", intReplies);
        registry.call(close.getKey(), "{}", closeReplies);
        close.notifyClose();

        assertEquals(7, ((TachikomaIntModel) intReplies.results.get(0)).value);
        assertEquals(1, closeReplies.results.size());
    }

    @Test
    public void pushHandlerSendsOnlyAfterJsRegisteredAndUntilDestroyed() {
        JsHandlerRegistry registry = new JsHandlerRegistry();
        h orientation = new h();
        registry.addHandler(orientation);
        Replies replies = new Replies();

        orientation.aX(true);
        assertTrue(replies.results.isEmpty());
        registry.call(orientation.getKey(), "{}", replies);
        orientation.aX(false);
        assertEquals(1, replies.results.size());
        assertEquals(2, ((h.b) replies.results.get(0)).adO);

        registry.destroy();
        orientation.aX(true);
        assertEquals(1, replies.results.size());
    }

    @Test
    public void fraudVerdictFromJsIsKeptOnTheRewardPage() throws Exception {
        RewardPresenterContext page = new RewardPresenterContext();
        FraudVerifyJsHandler handler = new FraudVerifyJsHandler(new WeakReference<>(page));
        JSONObject info = new JSONObject().put(token(207), true).put(token(180), 42);

        handler.handle(new JSONObject().put(token(160), info).toString(), new Replies());
        assertEquals(3, page.fraudState);
        assertEquals(42, page.fraudCode);

        handler.handle(new JSONObject().put(token(160), new JSONObject().put(token(207), false)).toString(), new Replies());
        assertEquals(2, page.fraudState);
    }

    @Test
    public void unknownKeyAnswersWithAnError() {
        Replies replies = new Replies();
        assertFalse(new JsHandlerRegistry().call("none", "{}", replies));
        assertEquals(1, replies.errors.size());
        assertTrue(replies.results.isEmpty());
    }
}

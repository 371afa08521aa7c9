/*
 * Exercises JS bridge handlers one at a time. Each handler is added to a JsHandlerRegistry, or
 * called directly, and invoked by its key with a JSON string, while the Replies recorder collects
 * its answers. Posted work is flushed by idling Robolectric's main looper; the file-saving case
 * instead uses a bounded sleep-and-idle loop. The cases cover reward status events, file saving,
 * the int value and close handlers, a push handler's subscribe and destroy order, fraud verdicts
 * kept on the reward page, an auto-close countdown, template lists, the WebView bridge's callback
 * strings, and a completed reward reaching an orientation handler.
 */
package com.kwad.components.core.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import static com.u.boh.StringDecoder.token;

import com.kwad.components.ad.closejs.AutoCloseJsHandler;
import com.kwad.components.ad.closejs.CloseJsHandler;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.interaction.InteractionStateManager;
import com.kwad.components.ad.reward.interaction.RewardCallback;
import com.kwad.components.ad.reward.interaction.RewardEvent;
import com.kwad.components.ad.reward.interaction.RewardStatusHandler;
import com.kwad.components.ad.reward.webview.FraudVerifyJsHandler;
import com.kwad.components.ad.reward.webview.IntValueJsHandler;
import com.kwad.components.ad.reward.webview.TemplateListJsHandler;
import com.kwad.components.core.webview.jshandler.JsOrientationHandler;
import com.kwad.components.core.webview.jshandler.common.SaveFileHandler;
import com.kwad.components.core.webview.tachikoma.b.h;
import com.kwad.components.core.webview.tachikoma.config.TachikomaIntModel;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.response.JsCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.List;

/** The JS bridge's handlers reached through the page's handler registry. */
@RunWith(RobolectricTestRunner.class)
public class JsHandlersTest {
    /**
     * Records every answer in arrival order; for errors only the code is kept, since the tests
     * count errors and never read their messages.
     */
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

        // call returns true when a handler answers to the key; idle() then runs anything the
        // handler posted to the main looper before events is read.
        assertTrue(registry.call(handler.getKey(), "{\"type\":2,\"status\":1}", new Replies()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals(2, events.get(0).getType());
        // The JSON status 1 is expected to arrive as STATUS_COMPLETED, and type 2 is passed
        // through unchanged.
        assertEquals(RewardEvent.STATUS_COMPLETED, events.get(0).status);
    }

    @Test
    public void saveFileFromJsWritesTheDecodedPayloadOrAnswersAnError() throws Exception {
        JsHandlerRegistry registry = new JsHandlerRegistry();
        SaveFileHandler handler = new SaveFileHandler(RuntimeEnvironment.getApplication());
        registry.addHandler(handler);
        Replies saved = new Replies();
        Replies broken = new Replies();
        // The payload is token(225), the file name, token(147), then the Base64 of "hi" without
        // line wraps; the second call below leaves out the Base64 part and must end in an error.
        String payload = token(225) + ":note.txt" + token(147) + android.util.Base64.encodeToString("hi".getBytes("UTF-8"), android.util.Base64.NO_WRAP);

        registry.call(handler.getKey(), new JSONObject().put(token(199), payload).toString(), saved);
        registry.call(handler.getKey(), new JSONObject().put(token(199), token(225) + ":empty.txt" + token(147)).toString(), broken);
        // Polls up to 100 times at 20 ms each, about 2 seconds in all, idling the looper each
        // round, and stops once two answers are in, one per call.
        for (int i = 0; i < 100 && (saved.results.size() + saved.errors.size() + broken.errors.size() < 2); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, saved.results.size());
        // The file is looked up by the name given in the payload, under LocalFileWriter's
        // directory, and must hold the decoded text.
        File file = new File(LocalFileWriter.getDirectory(RuntimeEnvironment.getApplication()), "note.txt");
        assertEquals("hi", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertEquals(1, broken.errors.size());
    }

    @Test
    public void handlersAnswerUnderEachOfTheContractsCallNames() {
        JsHandlerRegistry registry = new JsHandlerRegistry();
        IntValueJsHandler intValue = new IntValueJsHandler(7);
        CloseJsHandler close = new CloseJsHandler();
        // registerHandler is used here and addHandler elsewhere; in both cases the handler is then
        // reachable by getKey().
        registry.registerHandler(intValue);
        registry.registerHandler(close);
        Replies intReplies = new Replies();
        Replies closeReplies = new Replies();

        registry.call(intValue.getKey(), "{}", intReplies);
        registry.call(close.getKey(), "{}", closeReplies);
        close.notifyClose();

        // The int handler answers synchronously, since no looper idle comes first, with its
        // constructor value 7 wrapped in a TachikomaIntModel.
        assertEquals(7, ((TachikomaIntModel) intReplies.results.get(0)).value);
        assertEquals(1, closeReplies.results.size());
    }

    @Test
    public void pushHandlerSendsOnlyAfterJsRegisteredAndUntilDestroyed() {
        JsHandlerRegistry registry = new JsHandlerRegistry();
        h orientation = new h();
        registry.addHandler(orientation);
        Replies replies = new Replies();

        // A push before JS has called the handler finds no callback to answer through, so nothing
        // is recorded.
        orientation.aX(true);
        assertTrue(replies.results.isEmpty());
        registry.call(orientation.getKey(), "{}", replies);
        // A push made after the call is recorded at once; with false, the model's adO field reads
        // 2.
        orientation.aX(false);
        assertEquals(1, replies.results.size());
        assertEquals(2, ((h.b) replies.results.get(0)).adO);

        // destroy on the registry cuts the handler off, so a later push adds no result.
        registry.destroy();
        orientation.aX(true);
        assertEquals(1, replies.results.size());
    }

    @Test
    public void fraudVerdictFromJsIsKeptOnTheRewardPage() throws Exception {
        RewardPresenterContext page = new RewardPresenterContext();
        FraudVerifyJsHandler handler = new FraudVerifyJsHandler(new WeakReference<>(page));
        // The inner object sets token(207) to true and token(180) to 42, and is wrapped under
        // token(160) for the handler.
        JSONObject info = new JSONObject().put(token(207), true).put(token(180), 42);

        handler.handle(new JSONObject().put(token(160), info).toString(), new Replies());
        // With the flag true, the page records state 3 and the code; with it false, below, the
        // state becomes 2.
        assertEquals(3, page.fraudState);
        assertEquals(42, page.fraudCode);

        handler.handle(new JSONObject().put(token(160), new JSONObject().put(token(207), false)).toString(), new Replies());
        assertEquals(2, page.fraudState);
    }

    /**
     * Builds a one-ad template with only a material type and an auto-close time set; the last test
     * line passes 0 as the auto-close time and expects fromTemplate to return null.
     */
    private static AdTemplate template(int materialType, int autoCloseTime) {
        AdInfo adInfo = new AdInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialType = materialType;
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo.autoCloseTime = autoCloseTime;
        AdTemplate template = new AdTemplate();
        template.adInfoList = Collections.singletonList(adInfo);
        return template;
    }

    @Test
    public void autoCloseCountsDownToJsOnceBoundAndClosesAtZero() {
        final List<Integer> closed = new ArrayList<>();
        AutoCloseJsHandler handler = AutoCloseJsHandler.fromTemplate(template(2, 2));
        handler.setCloseListener(type -> closed.add(type));
        handler.startTimer();
        Replies replies = new Replies();
        JsHandlerRegistry registry = new JsHandlerRegistry();
        registry.addHandler(handler);

        registry.call(handler.getKey(), "{}", replies);
        // Idling 5 virtual seconds runs every tick of a 2-step countdown without real waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);

        // With an auto-close time of 2, three pushes arrive and the last has resultCode 0, which
        // fits a count of 2, 1, 0; the close listener then hears TYPE_TIMER exactly once.
        assertEquals(3, replies.results.size());
        assertEquals(0, ((AutoCloseJsHandler.CloseResult) replies.results.get(2)).resultCode);
        assertEquals(Collections.singletonList(AutoCloseJsHandler.TYPE_TIMER), closed);
        assertNull(AutoCloseJsHandler.fromTemplate(template(2, 0)));
    }

    @Test
    public void templateListReachesJsInTheServersAnswerForm() throws Exception {
        TemplateListJsHandler handler = new TemplateListJsHandler();
        Replies replies = new Replies();
        handler.handle("{}", replies);

        // The templates are sent after JS called, so they are answered on the stored callback; two
        // templates come out as a two-entry impAdInfo array in the reply JSON.
        handler.sendTemplates(java.util.Arrays.asList(new AdTemplate(), new AdTemplate()));

        assertEquals(2, replies.results.get(0).toJson().getJSONArray("impAdInfo").length());
    }

    @Test
    public void webPageCallsReachHandlersThroughTheBridgeAndAnswersReachItsCallback() {
        // A Robolectric WebView records the script it is asked to evaluate, so the bridge's answer
        // can be read back as a string.
        android.webkit.WebView webView = new android.webkit.WebView(org.robolectric.RuntimeEnvironment.getApplication());
        JsBridge bridge = new JsBridge(webView);
        IntValueJsHandler intValue = new IntValueJsHandler(7);
        bridge.register(intValue);

        // The message carries action (the handler key), data as a JSON string, and callback, the
        // JS function that receives the answer; the escaped quotes show the answer JSON is passed
        // as a string literal inside cb1(...).
        bridge.callAdBridge("{\"action\":\"" + intValue.getKey() + "\",\"data\":\"{}\",\"callback\":\"cb1\"}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String answer = Shadows.shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer.startsWith("cb1(") && answer.contains("\\\"result\\\":1"));

        // An action with no registered handler still gets an answer, with result -1.
        bridge.callAdBridge("{\"action\":\"none\",\"data\":\"{}\",\"callback\":\"cb2\"}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Shadows.shadowOf(webView).getLastEvaluatedJavascript().contains("\\\"result\\\":-1"));
    }

    @Test
    public void aCompletedRewardWithNoCallerContextIsPushedToTheOrientationHandlersPage() {
        // InteractionStateManager is a process-wide singleton, so it is reset before the test and
        // again in finally, keeping other tests' listeners and state out.
        InteractionStateManager manager = InteractionStateManager.getInstance();
        manager.reset();
        Replies replies = new Replies();
        // Built with a null caller context; handle first hands the handler its callback, so the
        // status change below has somewhere to push.
        JsOrientationHandler handler = new JsOrientationHandler(null);
        handler.handle("", replies);
        manager.addListener(handler);
        try {
            manager.setStatus(new AdTemplate(), RewardEvent.STATUS_COMPLETED);
            assertEquals(1, replies.results.size());
        } finally {
            manager.reset();
        }
    }
}

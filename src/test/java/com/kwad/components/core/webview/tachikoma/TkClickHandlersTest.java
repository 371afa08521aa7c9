/*
 * Runs TK page handlers inside a started Robolectric activity. A jump call for an app ad must
 * start an activity on the ad's h5 url, answer the jump call, and push the creative id to the
 * callback registered under k's key. After registry.destroy, a new click notice must no longer
 * reach that callback. A copy call must place a clip on the system clipboard.
 */
package com.kwad.components.core.webview.tachikoma;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kwad.components.core.webview.jshandler.a.f;
import com.kwad.components.core.webview.tachikoma.b.b;
import com.kwad.components.core.webview.tachikoma.b.k;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.core.webview.response.JsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The TK page's landing-jump, clicked-creative and copy-text handlers, reached through the page's handler registry. */
@RunWith(RobolectricTestRunner.class)
public class TkClickHandlersTest {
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
    public void landingJumpOpensTheLandingPageOfAnAppAdAndTellsTheClickedCreativeToJs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        // Operation type 1 with both an h5 url and a download url set; the started activity is
        // expected to carry the h5 url.
        adInfo.adBaseInfo.adOperationType = 1;
        adInfo.adBaseInfo.creativeId = 42;
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.h5Url = "https://127.0.0.1/landing";
        adInfo.adConversionInfo.appDownloadUrl = "https://127.0.0.1/app.apk";
        AdTemplate ad = new AdTemplate();
        ad.adInfoList.add(adInfo);
        b_2 card = new b_2();
        // The card's view is built on the activity, whose shadow then records the started intent.
        card.QM = new FrameLayout(activity);
        JsHandlerRegistry registry = new JsHandlerRegistry();
        k clicked = new k();
        b jump = new b(card, ad);
        registry.addHandler(clicked);
        registry.addHandler(jump);
        Replies pushes = new Replies();
        Replies jumpReplies = new Replies();

        // k is called first, so it already holds a callback when the click is reported; the looper
        // idle then runs the posted work.
        registry.call(clicked.getKey(), "{}", pushes);
        registry.call(jump.getKey(), "{}", jumpReplies);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://127.0.0.1/landing", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, jumpReplies.results.size());
        // The pushed model carries the creative id, 42, under the key token(194).
        assertEquals(42L, pushes.results.get(0).toJson().optLong(token(194)));

        // After destroy, another click notice for the same ad adds nothing, so pushes stays at one
        // result.
        registry.destroy();
        com.kwad.components.core.e.d.a.onAdClicked(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pushes.results.size());
    }

    @Test
    public void copyTextPutsAClipUnderTheHandlersLabel() {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        JsHandlerRegistry registry = new JsHandlerRegistry();
        f copy = new f(context);
        registry.addHandler(copy);
        Replies replies = new Replies();

        // The copy is answered synchronously: its result can be counted without idling the looper.
        assertTrue(registry.call(copy.getKey(), "{}", replies));

        assertEquals(1, replies.results.size());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is compared with token(200).
        assertEquals(token(200), clipboard.getPrimaryClip().getDescription().getLabel().toString());
    }
}

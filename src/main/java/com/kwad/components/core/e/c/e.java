/*
 * Shows a web page card inside a download prompt and reacts to messages the page sends back. On
 * bind, J copies the prompt, its parameters, the ad template and the download helper from Mj. It
 * then builds a shared b_2 for the JS handlers, loads Mi.url into cx and schedules a hide after
 * 1500 ms. Page callbacks either cancel that hide, hide the card, or shift it down. The shared
 * flag Mr is set when a download handler reports back, and it decides what happens when the card
 * is hidden. onUnbind cancels the pending hide, and onDestroy releases the web view and the
 * bridge.
 */
package com.kwad.components.core.e.c;

import app.util.codec.StringDecryptKt;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.a_2;
import com.kwad.components.core.webview.jshandler.ac;
import com.kwad.components.core.webview.jshandler.ae;
import com.kwad.components.core.webview.jshandler.af;
import com.kwad.components.core.webview.jshandler.ai;
import com.kwad.components.core.webview.jshandler.ak;
import com.kwad.components.core.webview.jshandler.al;
import com.kwad.components.core.webview.jshandler.am;
import com.kwad.components.core.webview.jshandler.as;
import com.kwad.components.core.webview.jshandler.az;
import com.kwad.components.core.webview.jshandler.bc;
import com.kwad.components.core.webview.jshandler.n;
import com.kwad.components.core.webview.jshandler.o;
import com.kwad.components.core.webview.jshandler.z;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.c_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.utils.ab;
import com.kwad.sdk.utils.ad;
import com.u.boh.StringDecoder;

// Function: Display and manage download prompt cards, handling user clicks and JS interactions
public final class e extends c implements View.OnClickListener {
    /**
     * Nullable, so aA and onClick both check it before calling it.
     */
    @Nullable
    public b Mh;

    public b.b_2 Mi;

    private AdTemplate mAdTemplate;
    /**
     * Starts false and is set to true only in cD, never reset here; when true, aA calls c_2.cb and
     * passes true to Mh.al.
     */
    private boolean Mr = false;

    private com.kwad.components.core.ad.click.ApkDownloadHelper mApkDownloadHelper;

    private a_2 cz;
    private az cC;
    private b_2 cA;
    private KsAdWebView cx;
    /**
     * Handed to the ac and z handlers; whenever either of them calls it back, it logs the old
     * value and sets Mr to true.
     */
    private com.kwad.sdk.core.webview.d.a.a cD =
            new com.kwad.sdk.core.webview.d.a.a() {
                @Override
                public final void a(com.kwad.sdk.core.webview.d.b.a temp) {
                    com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{}, 106),
                            new StringBuilder(StringDecoder.decode(new byte[]{}, 135)).append(Mr).toString());
                    Mr = true;
                }
            };

    /**
     * Created lazily by oq and kept, so the instance posted in op is the same one that or later
     * removes.
     */
    private Runnable Mq;
    /**
     * Moves cx down by the reported height plus bottom margin; for example, a height of 200 and a
     * margin of 16 give a translationY of 216.
     */
    private al.b cE = new al
            .b() {
        @Override
        public final void a(al.a temp) {
            com.kwad.sdk.core.d.c.d(StringDecryptKt.decryptString(new byte[]{}, 201), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 194))
                    .append(temp).toString());
            cx.setTranslationY(temp.height + temp.bottomMargin);
        }
    };
    private ak.b cF = new ak
            .b() {
        @Override
        public final void a(ak.a temp) {
            com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{}, 71), StringDecryptKt.decryptString(new byte[]{}, 118));
            aA();
        }
    };
    /**
     * A status of 1 cancels the pending hide. Any other status hides the card at once and then
     * calls ab.N when a context exists.
     */
    private as.b cG = new as
            .b() {
        @Override
        public final void a(as.a temp) {
            com.kwad.sdk.core.d.c.i(StringDecoder.decode(new byte[]{}, 77), new StringBuilder(StringDecoder.decode(new byte[]{}, 2))
                    .append(temp).toString());
            if (temp.status == 1) {
                or();
            } else {
                aA();
                if (getContext() != null) {
                    ab.N(getContext(), ad.cl(getContext()));
                }
            }
        }
    };

    private void aA() {
        com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{}, 121),
                new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 39)).append(Mr).toString());
        // A visibility of 0 means VISIBLE, so a second hide, such as the timer running after a
        // callback, returns here and does nothing.
        if (cx.getVisibility() != 0) {
            return;
        }
        // cC stays null until a() registers it; tU is called before cx becomes invisible and tV
        // after.
        if (cC != null) {
            cC.tU();
        }
        cx.setVisibility(View.INVISIBLE);
        if (cC != null) {
            cC.tV();
        }
        if (Mr) {
            c_2.cb(mAdTemplate);
        }
        if (Mh != null && Mh.isShowing()) {
            Mh.al(Mr);
        }
    }

    /**
     * Must run before au, because a() passes cA to every handler it builds; cA uses the root
     * container for both of its container fields.
     */
    private void as() {
        cA = new b_2();
        cA.setAdTemplate(Mj.mAdTemplate);
        cA.aKi = Mj.mRootContainer;
        cA.QM = Mj.mRootContainer;
        cA.Qg = cx;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void au() {
        com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{}, 186), StringDecryptKt.decryptString(new byte[]{}, 70));
        // Destroys any earlier bridge first, so binding again does not leave two bridges attached.
        av();
        cz = new a_2(cx);
        a(cz);
        cx.addJavascriptInterface(cz, StringDecoder.decode(new byte[]{}, 198));
    }

    private void av() {
        if (cz != null) {
            cz.destroy();
            cz = null;
        }
    }

    private void op() {
        au();
        cx.loadUrl(Mi.url);
        // The fallback hide runs after 1500 ms unless or removes it when the page reports status
        // 1.
        cx.postDelayed(oq(), 1500);
        // Colour 0 with alpha 0 keeps the web view transparent over the prompt.
        cx.setBackgroundColor(0);
        cx.getBackground().setAlpha(0);
        cx.setVisibility(View.VISIBLE);
    }

    // Hides the card if the page has not reported a ready status before the delay runs out
    private Runnable oq() {
        if (Mq == null) {
            Mq = new Runnable() {
                @Override
                public final void run() {
                    aA();
                    if (getContext() != null) {
                        ab.N(getContext(), ad.cl(getContext()));
                    }
                }
            };
        }
        return Mq;
    }

    private void or() {
        if (Mq != null) {
            cx.removeCallbacks(Mq);
        }
    }

    private void release() {
        cx.setVisibility(View.GONE);
        cx.release();
        av();
    }

    /**
     * The order matters: the fields must be copied before as and op, because the handlers built in
     * op read cA, mApkDownloadHelper and Mi.
     */
    @Override
    public final void J() {
        super.J();
        this.Mh = Mj.Mh;
        this.Mi = Mj.Mi;
        this.mAdTemplate = Mj.mAdTemplate;
        Mj.mRootContainer.setOnClickListener(this);
        this.mApkDownloadHelper = Mj.mApkDownloadHelper;
        as();
        op();
    }

    @Override
    public final void onClick(View v) {
        // A tap anywhere on the root container calls c_2.cb and dismisses the prompt when it
        // exists.
        c_2.cb(mAdTemplate);
        if (Mh != null) {
            Mh.dismiss();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        cx = findViewById(R.id.ksad_download_tips_web_card_webView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Cancels the pending fallback so it cannot hide the card or call ab.N after unbinding.
        or();
    }

    /**
     * Registers each handler on the new bridge. cC is stored so that aA can call it later, and o
     * and n are added through b rather than a.
     */
    private void a(a_2 jsBridge) {
        jsBridge.a(new ac(
                cA, mApkDownloadHelper, cD));
        jsBridge.a(new z(
                cA, mApkDownloadHelper, cD, 1));
        jsBridge.a(new af(cA));
        jsBridge.a(new ai(cA));
        jsBridge.a(new ae(cA));
        jsBridge.a(new al(cA, cE));
        jsBridge.a(new as(cG, Mi.url));
        cC = new az();
        jsBridge.a(cC);
        jsBridge.a(new bc(cA, mApkDownloadHelper, new
                com.kwad.sdk.core.download.a.c() {
                    @Override
                    public final void onInstalled() {
                        super.onInstalled();
                        AdInfo localAdInfo = com.kwad.sdk.core.response.b.e.el(mAdTemplate);
                        String appPackageName = com.kwad.sdk.core.response.b.a.ay(localAdInfo);
                        // The prompt is dismissed only when all four checks pass and aN returns 1.
                        if ((com.kwad.sdk.core.response.b.a.aO(localAdInfo))
                                && (com.kwad.sdk.core.response.b.a.aF(localAdInfo))
                                && (com.kwad.sdk.utils.as.am(getContext(), appPackageName))
                                && (com.kwad.components.core.q.a.rS().rW())) {
                            int rewardTaskType = com.kwad.sdk.core.response.b.a.aN(localAdInfo);
                            if (rewardTaskType == 1) {
                                Mh.dismiss();
                            }
                        }
                    }
                }));
        jsBridge.a(new ak(cF));
        jsBridge.a(new am(cA));
        jsBridge.b(new o(cA));
        jsBridge.b(new n(cA));
    }
}

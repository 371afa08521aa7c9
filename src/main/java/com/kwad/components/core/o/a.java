/*
 * Central dispatcher for SDK report entries. Each method creates an n, either bare through K(type)
 * or tied to an AdTemplate through b(type, data) or the three-argument a. It then copies its
 * arguments into public fields of that entry and, except for k, passes the entry to g.a. The
 * numeric type picked by each method is what tells the reports apart. For example, 10002 marks a
 * host/SDK error-code pair and 20000 marks the gated tracking events. Callers reach the object
 * through rr, which returns one shared instance.
 */
package com.kwad.components.core.o;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.proxy.a.b;
import com.kwad.sdk.collector.f;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.p;
import com.kwad.sdk.core.config.e;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.core.report.g;
import com.kwad.sdk.core.report.n;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.z;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class a {
    private static boolean TX;

    /**
     * Creates an entry that carries only the type code, for reports not tied to an ad.
     */
    public static n K(long type) {
        return new n(type);
    }

    private static n a(long type, AdTemplate data, String extra) {
        return new n(type, data, extra);
    }

    private static n b(long type, AdTemplate data) {
        return new n(type, data);
    }

    /**
     * Returns the instance held by a_2.
     */
    public static a rr() {
        return a_2.rv();
    }

    /**
     * Type 11 is sent only when a p component is registered; otherwise nothing is reported.
     * Elements 0 and 1 of the returned array go to aEj and aEk, so the component must return at
     * least two arrays.
     */
    public final void U(Context context) {
        n entry = K(11L);
        p component = ComponentsManager.get(p.class);
        if (component != null) {
            JSONArray[] arrays = component.a(context, e.AO());
            entry.aEj = arrays[0];
            entry.aEk = arrays[1];
            g.a(entry);
        }
    }

    /**
     * Types 10107 and 10104 carry the status in different fields: this method uses aEs, while az
     * uses aEr.
     */
    public final void aA(int status) {
        n entry = K(10107L);
        entry.aEs = status;
        g.a(entry);
    }

    public final void aI(@NonNull AdTemplate data) {
        g.a(b(10007L, data));
    }

    public final void aJ(@NonNull AdTemplate data) {
        g.a(b(10208L, data));
    }

    public final void aK(@NonNull AdTemplate data) {
        g.a(b(10209L, data));
    }

    public final void az(int status) {
        n entry = K(10104L);
        entry.aEr = status;
        g.a(entry);
    }

    /**
     * When e.Fa() returns false this call does nothing. Otherwise it stamps the current time and a
     * fixed aFb, and takes posId from the caller. f(AdTemplate,int) instead derives posId and
     * trace from the ad.
     */
    public final void c(long posId, int eventType) {
        if (!e.Fa()) {
            return;
        }
        n entry = K(20000L);
        entry.timestamp = System.currentTimeMillis();
        entry.aFa = eventType;
        entry.posId = posId;
        entry.aFb = 3037605;
        g.a(entry);
    }

    public final void e(AdTemplate data, int status) {
        n entry = b(10108L, data);
        entry.aEs = status;
        g.a(entry);
    }

    public final void f(@NonNull AdTemplate data, int width, int height) {
        n entry = b(12006L, data);
        entry.aaU = width;
        entry.avm = height;
        g.a(entry);
    }

    /**
     * aEq comes from the ad info through b.a.K when e.ed(data) holds, and from e.en(data)
     * otherwise. The two error codes are packed into a JSON object that becomes errorMsg. If
     * building that object throws, the stack trace is printed and the entry is still sent without
     * errorMsg being set here.
     */
    public final void g(@NonNull AdTemplate data, int hostErrorCode, int sdkErrorCode) {
        n entry = b(10002L, data);
        entry.HF();
        if (com.kwad.sdk.core.response.b.e.ed(data)) {
            entry.aEq = com.kwad.sdk.core.response.b.a.K(com.kwad.sdk.core.response.b.e.el(data));
        } else {
            entry.aEq = com.kwad.sdk.core.response.b.e.en(data);
        }
        try {
            JSONObject ekJson = new JSONObject();
            ekJson.put(StringDecryptKt.decryptString(new byte[]{}, 116), hostErrorCode);
            ekJson.put(StringDecryptKt.decryptString(new byte[]{}, 33), sdkErrorCode);
            entry.errorMsg = ekJson.toString();

        } catch (JSONException e) {
            c.printStackTraceOnly(e);
        }
        g.a(entry);
    }

    public final void h(@NonNull AdTemplate report, long load) {
        n entry = b(10202L, report);
        entry.aEz = load;
        g.a(entry);
    }

    /**
     * Type 10206 stores the response time in aEP, while j's type 10207 stores it in aEQ.
     */
    public final void i(AdTemplate data, long responseTime) {
        n entry = b(10206L, data);
        entry.aEP = responseTime;
        g.a(entry);
    }

    public final void j(AdTemplate data, long responseTime) {
        n entry = b(10207L, data);
        entry.aEQ = responseTime;
        g.a(entry);
    }

    /**
     * Builds the entry but does not send it. b(String,String,boolean) sends it along with the
     * extra flag.
     */
    public final n k(String key, String value) {
        n entry = K(12200L);
        entry.aEY = key;
        entry.aEZ = value;
        return entry;
    }

    /**
     * TX is set before the task is queued, so any later call returns at once, even if the first
     * task has not run yet.
     */
    public final void rs() {
        if (TX) {
            return;
        }
        TX = true;

        // collected once, off the calling thread
        ExecutorUtils.execute(new bg() {
            @Override
            public final void doTask() {
                // This type 8 entry gets aER from f.CV(), which is computed on the executor
                // thread.
                n entry = a.K(8L);
                entry.aER = f.CV();
                g.a(entry);

            }
        });
    }

    public final void rt() {
        g.a(K(10101L));
    }

    public final void ru() {
        g.a(K(10106L));
    }

    public final void a(@NonNull AdTemplate report, String errorType, String errorMsg) {
        n entry = b(10003L, report);
        entry.aEq = errorType;
        entry.errorMsg = errorMsg;
        g.a(entry);
    }

    public final void b(@NonNull AdTemplate data, String errorType, String errorMsg) {
        n entry = b(10005L, data);
        if (com.kwad.sdk.core.response.b.e.ed(data)) {
            entry.aEq = com.kwad.sdk.core.response.b.a.K(com.kwad.sdk.core.response.b.e.el(data));
        } else {
            entry.aEq = com.kwad.sdk.core.response.b.e.en(data);
        }
        entry.aEq = errorType;
        entry.errorMsg = errorMsg;
        g.a(entry);
    }

    public final void f(AdTemplate data, int status, String descriptionText) {
        n entry = b(10109L, data);
        entry.aEs = 1;
        entry.aEt = descriptionText;
        g.a(entry);
    }

    public final void a(@NonNull JSONArray packageList) {
        n entry = K(10200L);
        entry.aEv = packageList;
        g.a(entry);
    }

    /**
     * errorCode is written into extraData through z.putValue before the object is attached as aEu.
     */
    public final void a(@NonNull JSONObject extraData, int errorCode) {
        n entry = K(10201L);
        z.putValue(extraData, StringDecryptKt.decryptString(new byte[]{}, 7), errorCode);
        entry.aEu = extraData;
        g.a(entry);
    }

    /**
     * Uses the same gate and type as c(long,int). posId comes from e.ee(data) and trace from the
     * ad's AdInfo, which must be non-null because info.trace is read directly.
     */
    public final void f(@NonNull AdTemplate data, int eventType) {
        if (!e.Fa()) {
            return;
        }
        AdInfo info = com.kwad.sdk.core.response.b.e.el(data);
        n entry = K(20000L);
        entry.timestamp = System.currentTimeMillis();
        entry.aFa = eventType;
        entry.trace = info.trace;
        entry.aFb = 3037605;
        entry.posId = com.kwad.sdk.core.response.b.e.ee(data);
        g.a(entry);
    }

    public final void b(String key, String value, boolean detailed) {
        g.a(k(key, value), detailed);
    }

    /**
     * stageId becomes the entry type directly, so the caller chooses the code; parentId is passed
     * as the third constructor argument.
     */
    public final void a(int stageId, @NonNull AdTemplate data, String parentId) {
        g.a(a((long) stageId, data, parentId));
    }

    public final void g(@NonNull AdTemplate data, int errorCode, String errorMsg) {
        n entry = b(107L, data);
        entry.errorCode = errorCode;
        entry.errorMsg = errorMsg;
        g.a(entry);
    }

    public final void a(@NonNull AdTemplate report, long startTime, long duration, int video) {
        n entry = b(10203L, report);
        entry.Zq = startTime;
        entry.blockDuration = duration;
        entry.aEg = video;
        g.a(entry);
    }

    /**
     * aEA is set only for a non-empty list, and a null list fails at size(). For example, [3, 5]
     * becomes the JSON array [3,5], while an empty list leaves aEA unset.
     */
    public final void a(boolean load, List<Integer> predicate) {
        n entry = K(10204L);
        entry.aEB = load;
        if (predicate.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (Integer num : predicate) {
                jsonArray.put(num);
            }
            entry.aEA = jsonArray;
        }
        g.a(entry);
    }

    public final void a(SceneImpl scene, boolean errorType, String errorMsg) {
        n entry = K(10216L);
        entry.aEB = errorType;
        entry.aEC = errorMsg;
        entry.adScene = scene;
        g.a(entry);
    }

    /**
     * clickTime is read from the ad through n.eN rather than taken from the current time.
     */
    public final void a(@NonNull AdTemplate report, long reportAdClickReason, int competitiveProductClickSourceType) {
        n entry = b(104L, report);
        entry.clickTime = com.kwad.sdk.utils.n.eN(report);
        entry.aEF = reportAdClickReason;
        entry.aEG = competitiveProductClickSourceType;
        g.a(entry);
    }

    /**
     * Copies the four fields TN, TU, TV and TW one to one into a type 10215 entry.
     */
    public final void a(b reportParams) {
        n entry = K(10215L);
        entry.TN = reportParams.TN;
        entry.TU = reportParams.TU;
        entry.TV = reportParams.TV;
        entry.TW = reportParams.TW;
        g.a(entry);
    }

    /**
     * The JVM initializes this holder on the first rr call, so TZ is created lazily and only once.
     */
    public static final class a_2 {
        private static final a TZ = new a();

        public static a rv() {
            return TZ;
        }
    }
}

/*
 * Tracks a single per-day counter jI with day stamp jH, stored as JSON through af.Pt() and
 * af.ae(). dg() returns today's count, or 0 when storage is empty, cannot be parsed or was stamped
 * on another day. m() adds one to the count on the same day and restarts it at 1 with a fresh
 * stamp on any other day. The day check formats both timestamps with hh and compares the strings.
 */
package com.kwad.components.ad.interstitial.d;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.utils.af;
import com.u.boh.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@KsJson
public class a extends com.kwad.sdk.core.response.a.a {
    public long jH = -1L;
    public int jI = 0;

    private static SimpleDateFormat hh;

    static {
        hh = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 124));
    }

    // 两个时间戳均大于0且格式化后的日期相同时返回 true
    private static boolean b(long firstTime, long secondTime) {
        // A non-positive stamp, including the default -1 for jH, is never a match.
        if (firstTime <= 0 || secondTime <= 0) {
            return false;
        }
        try {
            return hh.format(new Date(firstTime)).equals(hh.format(new Date(secondTime)));
        } catch (Exception e) {
            c.printStackTrace(e);
            return false;
        }
    }

    public static int dg() {
        String json = af.Pt();
        boolean isEmpty = TextUtils.isEmpty(json);
        if (isEmpty) {
            return 0;
        }
        a dailyShowRecord = new a();
        try {
            dailyShowRecord.parseJson(new JSONObject(json));
            // A stale record is not reset here; it stays in storage until m() rewrites it.
            if (b(dailyShowRecord.jH, System.currentTimeMillis())) {
                return dailyShowRecord.jI;
            }
            return 0;
        } catch (Exception e) {
            c.printStackTrace(e);
            return 0;
        }
    }

    public static void m(Context context) {
        String json = af.Pt();
        a dailyShowRecord = new a();
        // The first call with empty storage saves jI=1 stamped with the current time.
        if (TextUtils.isEmpty(json)) {
            dailyShowRecord.jI = 1;
            dailyShowRecord.jH = System.currentTimeMillis();
            af.ae(context, dailyShowRecord.toJson().toString());
            return;
        }
        try {
            dailyShowRecord.parseJson(new JSONObject(json));
            if (b(dailyShowRecord.jH, System.currentTimeMillis())) {
                dailyShowRecord.jI++;
            } else {
                // When the day changes, the count restarts at 1 instead of carrying the old total
                // forward.
                dailyShowRecord.jI = 1;
                dailyShowRecord.jH = System.currentTimeMillis();
            }
            af.ae(context, dailyShowRecord.toJson().toString());
        } catch (Exception e) {
            // A parse failure leaves storage unchanged, so this call does not count.
            c.printStackTrace(e);
        }
    }
}

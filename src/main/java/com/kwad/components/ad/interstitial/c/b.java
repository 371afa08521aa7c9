/*
 * Keeps two per-day counters, jF and jG, in one JSON string that is read with af.Pp() and written
 * with af.Z(). de() and df() return today's value of one counter, while k() and l() each increment
 * one of them. Two timestamps count as the same day when hh formats them to equal strings. When
 * the stored day hi is not today, the readers return 0 and the writers restart their own counter
 * at 1, reset the other to 0 and stamp hi with the current time.
 */
package com.kwad.components.ad.interstitial.c;

import com.u.boh.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.utils.af;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@KsJson
public class b extends com.kwad.sdk.core.response.a.a {
    public long hi = -1;
    public int jF = 0;
    public int jG = 0;

    private static SimpleDateFormat hh;

    static {
        hh = new SimpleDateFormat(StringDecoder.decryptString(new byte[]{}, 246));
    }

    // 两个时间戳均大于0且格式化后的日期相同时返回 true
    private static boolean b(long firstTime, long secondTime) {
        // The default hi of -1 never matches, so a record parsed without hi is treated as
        // belonging to another day.
        if (firstTime <= 0 || secondTime <= 0) {
            return false;
        }
        try {
            return hh.format(new Date(firstTime)).equals(hh.format(new Date(secondTime)));
        } catch (Exception e) {
            c.printStackTraceOnly(e);
            return false;
        }
    }

    public static int de() {
        String json = af.Pp();
        boolean isEmpty = TextUtils.isEmpty(json);
        if (isEmpty) {
            return 0;
        }
        b dailyCounterRecord = new b();
        try {
            dailyCounterRecord.parseJson(new JSONObject(json));
            // A record stamped yesterday with jF=5 returns 0 here but stays in storage; only k()
            // or l() rewrites it.
            return b(dailyCounterRecord.hi, System.currentTimeMillis()) ? dailyCounterRecord.jF : 0;
        } catch (Exception e) {
            c.printStackTraceOnly(e);
            return 0;
        }
    }

    public static int df() {
        String json = af.Pp();
        boolean isEmpty = TextUtils.isEmpty(json);
        if (isEmpty) {
            return 0;
        }
        b dailyCounterRecord = new b();
        try {
            dailyCounterRecord.parseJson(new JSONObject(json));
            return b(dailyCounterRecord.hi, System.currentTimeMillis()) ? dailyCounterRecord.jG : 0;
        } catch (Exception e) {
            c.printStackTraceOnly(e);
            return 0;
        }
    }

    public static void k(Context context) {
        String json = af.Pp();
        b dailyCounterRecord = new b();
        // With nothing stored, a fresh record starts with jF=1 and jG at its default 0.
        if (TextUtils.isEmpty(json)) {
            dailyCounterRecord.jF = 1;
            dailyCounterRecord.hi = System.currentTimeMillis();
            af.Z(context, dailyCounterRecord.toJson().toString());
            return;
        }
        try {
            dailyCounterRecord.parseJson(new JSONObject(json));
            if (b(dailyCounterRecord.hi, System.currentTimeMillis())) {
                dailyCounterRecord.jF++;
            } else {
                // On a new day both counters restart, because they share the single stamp hi.
                dailyCounterRecord.jF = 1;
                dailyCounterRecord.jG = 0;
                dailyCounterRecord.hi = System.currentTimeMillis();
            }
            af.Z(context, dailyCounterRecord.toJson().toString());
        } catch (Exception e) {
            // If parsing fails nothing is written, so the stored string stays unreadable and de()
            // and df() keep returning 0.
            c.printStackTraceOnly(e);
        }
    }

    /**
     * Mirrors k() with the roles of jG and jF swapped.
     */
    public static void l(Context context) {
        String json = af.Pp();
        b dailyCounterRecord = new b();
        if (TextUtils.isEmpty(json)) {
            dailyCounterRecord.jG = 1;
            dailyCounterRecord.hi = System.currentTimeMillis();
            af.Z(context, dailyCounterRecord.toJson().toString());
            return;
        }
        try {
            dailyCounterRecord.parseJson(new JSONObject(json));
            if (b(dailyCounterRecord.hi, System.currentTimeMillis())) {
                dailyCounterRecord.jG++;
            } else {
                dailyCounterRecord.jG = 1;
                dailyCounterRecord.jF = 0;
                dailyCounterRecord.hi = System.currentTimeMillis();
            }
            af.Z(context, dailyCounterRecord.toJson().toString());
        } catch (Exception e) {
            c.printStackTraceOnly(e);
        }
    }
}

/*
 * Keeps a daily quota of fullscreen ad shows in SharedPreferences. recordShow loads the stored
 * ShowRecord, then starts a new one, resets it on a new day, or increments it, and writes it back
 * as JSON through saveRecord. canShow loads the record and allows a show only when the count
 * hasn't reached the configured maximum and the ad template has fullscreen exchange enabled. All
 * methods are static and keep no state in memory.
 */
package com.kwad.components.ad.fullscreen.cache;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ShowRecordStore {
    /**
     * A null context or record writes nothing and only logs; apply() writes to disk
     * asynchronously.
     */
    private static void saveRecord(Context context, ShowRecord showRecord) {
        if (context != null && showRecord != null) {
            String jsonObject = showRecord.toJson().toString();
            context.getSharedPreferences(StringDecryptKt.decryptString(new byte[]{}, 23), 0).edit().putString(StringDecryptKt.decryptString(new byte[]{}, 145), jsonObject).apply();
        } else {
            Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 74), StringDecoder.decryptString(new byte[]{}, 145));
        }
    }

    public static boolean canShow(Context context, AdTemplate adTemplate) {
        ShowRecord showRecord = loadRecord(context);
        // Allowed while the stored show count is below the configured maximum.
        boolean hasNotReached = showRecord == null || !showRecord.reachedCount(com.kwad.components.ad.fullscreen.config.FullscreenConfigReader.getMaxShowCount());
        boolean dz = AdExtHelper.isFullscreenExchangeEnabled(adTemplate);
        return hasNotReached && dz;
    }

    public static void recordShow(Context context) {
        ShowRecord showRecord = loadRecord(context);
        long currentTimeMillis = System.currentTimeMillis();
        // No stored record, which includes unreadable JSON, starts the count at one.
        if (showRecord == null) {
            showRecord = new ShowRecord(currentTimeMillis, 1);
        } else if (!showRecord.isSameDay(currentTimeMillis)) {
            showRecord.lastShowTime = currentTimeMillis;
            showRecord.showCount = 1;
        } else {
            showRecord.showCount++;
        }

        saveRecord(context, showRecord);
    }

    @Nullable
    private static ShowRecord loadRecord(Context context) {
        if (context == null) {
            return null;
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecryptKt.decryptString(new byte[]{}, 215), 0);

            try {
                // A missing key yields null, and new JSONObject(null) fails into the catch, so
                // callers see absent and corrupt data alike as null.
                String string = sharedPreferences.getString(StringDecoder.decryptString(new byte[]{}, 104), null);
                JSONObject jsonObject = new JSONObject(string);
                ShowRecord showRecord = new ShowRecord();
                showRecord.parseJson(jsonObject);
                return showRecord;
            } catch (Exception exception) {
                Logger2.printStackTraceOnly(exception);
                return null;
            }
        }
    }
}

/*
 * Holds a per-day show counter for fullscreen ads: the epoch-millisecond time of a show and how
 * many shows were counted, serialised to and from JSON through BaseModel. isSameDay compares
 * calendar days by formatting both times with one shared date pattern, and reachedCount tests the
 * counter against a limit.
 */
package com.kwad.components.ad.fullscreen.cache;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.BaseModel;
import com.u.boh.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

@KsJson
public class ShowRecord extends BaseModel {
    private static SimpleDateFormat dayFormat = new SimpleDateFormat(StringDecoder.decryptString(new byte[]{}, 23));
    /**
     * -1 marks no recorded show; isSameDay treats any non-positive time as not the same day.
     */
    public long lastShowTime = -1L;
    public int showCount = -1;

    public ShowRecord() {
    }

    public final boolean isSameDay(long targetTime) {
        // Both times must be positive; e.g. lastShowTime -1 returns false, so a fresh record
        // always counts as a new day.
        if (lastShowTime > 0L && targetTime > 0L) {
            try {
                String lastFormatDate = dayFormat.format(new Date(lastShowTime));
                String targetFormatDate = dayFormat.format(new Date(targetTime));
                return lastFormatDate.equals(targetFormatDate);
            } catch (Exception exception) {
                Logger2.printStackTraceOnly(exception);
                return false;
            }
        } else {
            return false;
        }
    }

    public final boolean reachedCount(int count) {
        // Example: showCount 5 with count 5 returns true; showCount -1 returns false whatever the
        // count, so an unset record never blocks.
        return showCount > 0 && showCount >= count;
    }

    // The count argument is ignored; a new record always starts at one show.
    public ShowRecord(long showAtInMillis, int showCount) {
        this.lastShowTime = showAtInMillis;
        this.showCount = 1;
    }
}

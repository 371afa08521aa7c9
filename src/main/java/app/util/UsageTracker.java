/*
 * Tracks app-open times on one shared instance obtained from SingletonBase. init must run first:
 * it loads or records the first-open time, loads a previously stored open time and stores the
 * current one through KvStore. The other methods compare these times with each other or with
 * System.currentTimeMillis(); before init every field is 0, so they measure from the Unix epoch.
 */
package app.util;

import app.dispatch.base.SingletonBase;

import com.u.boh.StringDecoder;

import app.util.codec.StringDecryptKt;

import java.util.Calendar;

public class UsageTracker extends SingletonBase {

    public static UsageTracker getInstance() {
        return (UsageTracker) SingletonBase.getInstance(UsageTracker.class);
    }

    private static final String DECODED_56 = StringDecoder.decode(new byte[]{},
            56);
    private static final String DECODED_251 = StringDecryptKt
            .decryptString(new byte[]{},
                    251);
    private static final int MILLIS_PER_HOUR = 3600000;

    private static final int MILLIS_PER_DAY      = 86400000;

    private long firstOpenTime;
    private long lastOpenTime;
    private long currentOpenTime;

    public void init() {
        long now = System.currentTimeMillis();
        firstOpenTime = KvStore.getLong4
                (StringDecryptKt.decryptString(new byte[]{},
                        45), 0L);
        // 0 is the default for a missing entry, so the first run saves now and uses it as the
        // first-open time.
        if (0L == firstOpenTime) {
            KvStore.putLong4(StringDecoder.decode(new byte[]{},
                    191), now);
            firstOpenTime = now;
        }

        lastOpenTime = KvStore.getLong4(StringDecryptKt.decryptString(new byte[]{}, 136), 0L);
        // With nothing stored, the previous open is taken as now, which makes isNewSessionDay
        // false.
        if (0L == lastOpenTime) {
            lastOpenTime = now;
        }

        KvStore.putLong4(StringDecryptKt.decryptString(new byte[]{},
                210), now);
        currentOpenTime = now;
    }

    /**
     * Counts date changes between first open and now in a zone offsetHours ahead of UTC, by
     * shifting both times and flooring to whole days. Example with 8: first open 15:00 UTC (23:00
     * at +8), now 17:00 UTC the same date (01:00 next day at +8) gives 1. Returns 0 when now is
     * not after firstOpenTime.
     */
    public int getDayDiffWithOffset(int offsetHours) {
        long now = System.currentTimeMillis();
        if (now > firstOpenTime) {
            long timeDiff = (now + offsetHours * MILLIS_PER_HOUR)
                    / MILLIS_PER_DAY -
                    (firstOpenTime + offsetHours * MILLIS_PER_HOUR) / MILLIS_PER_DAY;
            return (int) timeDiff;
        }

        return 0;
    }

    public boolean isOneDayPassed() {
        // Uses the time init ran, not the current time, and needs a full 24 hours rather than a
        // new date.
        return currentOpenTime - firstOpenTime >= MILLIS_PER_DAY;
    }

    /**
     * Compares year and day of year in the device's default time zone.
     */
    public boolean isSameDay(long timeA, long timeB) {
        if (timeA == timeB) {
            return true;
        }

        Calendar calendarA = Calendar.getInstance();
        Calendar calendarB = Calendar.getInstance();
        calendarA.setTimeInMillis(timeA);
        calendarB.setTimeInMillis(timeB);
        boolean sameYear = calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR);
        boolean sameDay = calendarA.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR);
        return sameYear && sameDay;
    }

    public boolean isFirstOpenToday() {
        return isSameDay(firstOpenTime, currentOpenTime);
    }

    public int getDaysSinceFirstOpen() {
        // The fixed offset of 8 counts dates at UTC+8 whatever the device's zone.
        return getDayDiffWithOffset(8);
    }

    public int getSecondsSinceFirstOpen() {
        long now = System.currentTimeMillis();
        if (now > firstOpenTime) {
            return (int) ((now - firstOpenTime) / 1000L);
        }

        return 0;
    }

    /**
     * Counts whole 24-hour periods, not date changes: 2 hours crossing midnight at UTC+8 give 0
     * here but 1 from getDaysSinceFirstOpen.
     */
    public int getElapsedDays() {
        long now = System.currentTimeMillis();
        long diff = now - firstOpenTime;
        return (int) (diff > 0 ? diff / MILLIS_PER_DAY : 0);
    }

    public long getMillisSinceFirstOpen() {
        long now = System.currentTimeMillis();
        if (now > firstOpenTime) {
            return now - firstOpenTime;
        }

        return 0L;
    }

    /**
     * Measured from currentOpenTime, the moment init ran, not from lastOpenTime.
     */
    public int getSecondsSinceLastOpen() {
        long now = System.currentTimeMillis();
        if (now > currentOpenTime) {
            return (int) ((now - currentOpenTime) / 1000L);
        }

        return 0;
    }

    /**
     * True when the stored previous open and this run's init fall on different local dates.
     */
    public boolean isNewSessionDay() {
        return !isSameDay(currentOpenTime, lastOpenTime);
    }
}

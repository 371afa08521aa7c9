/*
 * Keeps one lazily created shared instance that corrects the device's wall-clock time against NTP
 * servers. The constructor reads the host list from the start-up configuration. syncTime then
 * tries each host in turn on a TaskExecutor thread. On the first success it stores a monotonic
 * reading (elapsedBase) and the offset-corrected wall time taken at that moment (wallBase).
 * getCurrentDate and getDateTag build the current time from those two values, or from the local
 * clock until a sync has succeeded.
 */
package app.util;

import app.dispatch.TaskExecutor;

import android.os.SystemClock;

import app.config2.StartupConfig;

import com.u.boh.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdReporter {
    private static AdReporter instance;
    public static String TAG = "DNTimeUtils";
    public static final String SERVERS_SETTING = "ntp_servers";
    /**
     * The elapsedRealtime reading taken at sync time; zero means no sync yet, so getCurrentDate
     * falls back to the local clock.
     */
    private long elapsedBase;
    private String[] serverHosts;
    /**
     * Set to true only after a successful sync; nothing here resets it.
     */
    public boolean synced;
    /**
     * Local wall time plus the server clock offset, captured together with elapsedBase.
     */
    private long wallBase;

    public AdReporter() {
        super();
        // The NTP hosts: the start-up setting SERVERS_SETTING lists them, comma-separated.
        String hosts = StartupConfig.getInstance().getConfigValue(SERVERS_SETTING);
        // An empty setting gives an empty array, so syncTime's loop makes no requests.
        this.serverHosts = hosts.isEmpty() ? new String[]{} : hosts.split(",");
        this.synced = false;
    }

    /**
     * The anonymous Runnable in syncTime uses this static setter, which also returns the stored
     * value.
     */
    public static long setElapsedBase(AdReporter reporter, long value) {
        reporter.elapsedBase = value;
        return value;
    }

    public static String[] getServerHosts(AdReporter reporter) {
        return reporter.serverHosts;
    }

    public static long setWallBase(AdReporter reporter, long value) {
        reporter.wallBase = value;
        return value;
    }

    public static AdReporter getInstance() {
        if(AdReporter.instance == null) {
            AdReporter.instance = new AdReporter();
        }

        return AdReporter.instance;
    }

    public void syncTime() {
        TaskExecutor.getInstance().execute(new Runnable() {
            public void run() {
                SntpClient client = new SntpClient();
                String[] hosts = AdReporter.getServerHosts(AdReporter.this);
                int count = hosts.length;
                int i;
                for(i = 0; i < count; ++i) {
                    // A failed request moves on to the next host in list order.
                    if(!client.requestTime(hosts[i], 30000)) {
                        continue;
                    }
                    // Advances the server time by the monotonic time since its reference point and
                    // converts it to seconds; the result is only logged.
                    long ntpSeconds = (client.getNtpTime() + SystemClock.elapsedRealtime() - client.getNtpTimeReference()) / 1000;
                    LogUtils.logDebug(AdReporter.TAG, StringDecoder.decode(new byte[0], 212) + ntpSeconds);
                    AdReporter.setElapsedBase(AdReporter.this, SystemClock.elapsedRealtime());
                    AdReporter.setWallBase(AdReporter.this, System.currentTimeMillis() + client.getClockOffset());
                    AdReporter.this.synced = true;
                    // Stops after the first host that answers.
                    break;
                }
            }
        });
    }

    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public Date getCurrentDate() {
        long now = SystemClock.elapsedRealtime();
        // After a sync, elapsed monotonic time is added to wallBase: with elapsedBase 1000 and now
        // 6000, the result is wallBase + 5000 ms, which is unaffected by later changes to the
        // system clock.
        return this.elapsedBase == 0 ? new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + now) : new Date(now - this.elapsedBase + this.wallBase);
    }

    /** The day of the (server-synced) current date, as yyyyMMdd. */
    public String getDateTag() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(getCurrentDate());
    }
}

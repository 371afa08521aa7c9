/*
 * Sends one ping as a plain GET with a 10-second connect and read timeout. It logs a warning when
 * the answer is not 2xx or the request fails, and the body is never read.
 */
package ads.ping;

import app.util.LogUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends the ad-id ping that {@link PingRequestThread} builds: a plain GET whose answer is not read. */
final class AdErrorCode {
    private static final int TIMEOUT_MILLIS = 10_000;

    private AdErrorCode() {
    }

    static void sendPing(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // getResponseCode performs the request. Nothing is thrown to the caller, so a failed
            // ping shows up only in the log.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                LogUtils.warn("AdPing", "ping answered " + code);
            }
        } catch (IOException e) {
            LogUtils.warn("AdPing", "ping failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

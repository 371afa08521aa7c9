package app.eventlog.config;

import app.util.codec.StringDecryptKt;
import app.http.HttpClient;
import app.http.HttpResponse;
import app.dispatch.TaskExecutor;
import app.util.KvStore;
import app.util.LogUtils;
import app.util.UsageTracker;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.talmetec.bridge.EventTracker;
import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Event logging utility that forwards events to {@link EventTracker}.
 */
public final class EventLogger {

    private EventLogger() {
    }

    /**
     * Logs an event with a single key-value entry.
     * The key is used as the event name.
     */
    public static void logEntry(String key, String value) {
        ArrayMap<String, String> params = new ArrayMap<>(1);
        params.put(key, value);
        logWithExtras(key, params);
    }

    /**
     * Requests the given URL on a background task and passes the response text,
     * or an empty string when the status is not 200, to the callback.
     */
    public static void upload(final String url, final Callback2 callback) {
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 90), StringDecryptKt.decryptString(new byte[]{}, 128) + url);

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = new HttpClient().postPlainText(url, "");
                if (response.getStatusCode() == 200) {
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 102), StringDecryptKt.decryptString(new byte[]{}, 36) + response.getText());
                    if (callback != null) {
                        callback.onResult(response.getText());
                    }
                } else {
                    if (callback != null) {
                        callback.onResult("");
                    }
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 156), StringDecryptKt.decryptString(new byte[]{}, 29));
                }
            }
        });
    }

    /**
     * Logs the event name and passes a copy of the parameters to {@link EventTracker}.
     *
     * @param eventName the event identifier
     * @param params    key-value parameters to include in the event, may be null
     * @param async     not used
     */
    public static void send(String eventName, Map<String, String> params, boolean async) {
        Map<String, Object> map = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                map.put(key, params.get(key));
            }
        }

        LogUtils.debugTraced(
                StringDecryptKt.decryptString(new byte[]{}, 212),
                StringDecryptKt.decryptString(new byte[]{}, 138) + eventName
        );
        EventTracker.trackEventWithParams(eventName, map);
    }

    /**
     * Logs a simple message event.
     * Convenience wrapper that uses the message as both key and value.
     */
    public static void logMessage(String message) {
        logEntry(message, message);
    }

    /**
     * Logs an event with a map of extras through {@link #send(String, Map, boolean)}.
     *
     * @param eventName the event identifier
     * @param extras    additional key-value data for the event
     */
    public static void logWithExtras(String eventName, Map<String, String> extras) {
        send(eventName, extras, false);
    }

    public interface Callback2 {
        void onResult(String result);
    }

    private static int logLevel = -1;
    private static long startTime;

    public static long getStartTime() {
        return startTime;
    }

    /**
     * Raises the level; each new level 1 to 3 logs its event once, with the
     * elapsed time since the first call capped at ten minutes.
     */
    public static void setLogLevel(int level) {
        if (level <= logLevel) {
            return;
        }
        logLevel = level;
        if (startTime == 0L) {
            startTime = System.currentTimeMillis();
        }
        String eventName;
        switch (logLevel) {
            case 1:
                eventName = StringDecoder.decode(new byte[]{}, 229);
                break;
            case 2:
                eventName = StringDecoder.decode(new byte[]{}, 237);
                break;
            case 3:
                eventName = StringDecoder.decode(new byte[]{}, 133);
                break;
            default:
                eventName = "";
                break;
        }

        if (eventName.length() > 0) {
            ArrayMap<String, String> params = new ArrayMap<>(1);
            String cpuAbi = Build.CPU_ABI;
            params.put(StringDecoder.decode(new byte[]{}, 3), cpuAbi);

            String deviceType = DeviceInfo.getDeviceTag();
            params.put(StringDecoder.decode(new byte[]{}, 99), deviceType);

            long elapsedTime = System.currentTimeMillis() - startTime;
            long duration = elapsedTime > 600000 ? 600000L : (elapsedTime < 0 ? -1L : elapsedTime / 100 * 100);
            params.put(StringDecoder.decode(new byte[]{}, 32), duration + "");

            if (eventName.equals(StringDecryptKt.decryptString(new byte[]{}, 52))) {
                String extraEventName = StringDecoder.decode(new byte[]{}, 61);
                logWithExtras(extraEventName, params);
            }

            logWithExtras(eventName, params);

            if (!TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, 132))) {
                return;
            }

            // Only sent once: the stored flag is set to 1 afterwards.
            String counterKey = StringDecryptKt.decryptString(new byte[]{}, 74);
            int counterValue = KvStore.getInt4(counterKey, 0);
            if (counterValue != 0) {
                return;
            }

            Map<String, String> usageParams = new HashMap<>();
            String usageElapsed = "" + UsageTracker.getInstance().getMillisSinceFirstOpen();
            String elapsedKey = StringDecoder.decode(new byte[]{}, 185);
            usageParams.put(elapsedKey, usageElapsed);
            KvStore.putInt4(StringDecryptKt.decryptString(new byte[]{}, 148), 1);
            logWithExtras(StringDecoder.decode(new byte[]{}, 208), usageParams);
        }
    }
}

package app.config6;

import android.content.Context;
import android.provider.Settings;

import app.binding.util.NetworkUtils;
import app.util.KvStore;

import com.u.boh.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * The upload cache's settings (ReportCache): the app key and server it posts to, how long records are kept,
 * the flag that the server's first config was stored, the network check and the gzip of a payload.
 * Configured values come from the stored settings, then the manifest meta-data (com.bridemex.device.DeviceInfo).
 */
public final class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    private static final String KEY_SERVER_HOST = "report_host";
    private static final String DEFAULT_SERVER_HOST = "http://127.0.0.1:8080/";
    private static final String KEY_CACHE_TIMEOUT = "cache_timeout";
    private static final String KEY_STORED_VALUE = "stored_value";

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /** The analytics app key ("appkey" setting). */
    public String getAppKey() {
        return com.bridemex.device.DeviceInfo.getNetworkType2();
    }

    /** Where the compressed records are posted: the "report_host" setting, else a server on this machine. */
    public String getServerHost() {
        return com.bridemex.device.DeviceInfo.getConfigString(KEY_SERVER_HOST, DEFAULT_SERVER_HOST);
    }

    /** The "cache_timeout" setting the cache queries are bounded by; 0 when none is set. */
    public int getCacheTimeout() {
        try {
            return Integer.parseInt(com.bridemex.device.DeviceInfo.getConfigString(KEY_CACHE_TIMEOUT, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the server's first config was stored: the flag ReportCache sets once it has stored it. */
    public boolean isStoredFlagSet() {
        return KvStore.getBoolean3(StringDecoder.decode(new byte[]{}, 169), false);
    }

    public String getStoredValue() {
        return KvStore.getString5(KEY_STORED_VALUE, "");
    }

    /** The device's Android id; empty without a context. */
    public String getValueFor(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public boolean isNetworkAvailable(Context context) {
        return context != null && NetworkUtils.INSTANCE.isNetworkConnected(context);
    }

    public byte[] gzipCompress(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

package ad.bridge;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.config2.EntryConfig;
import app.config2.XmlConfig2;
import app.eventlog.config.SdkManager;

/**
 * Stand-in for the ad SDK's remote config service (its server is not rebuilt): the config ships as the asset
 * {@link #ASSET} ({"entries": [{"id", "type", "data"}], "values": {key: text}}) and is handed to SdkManager, which
 * tells its config listeners. The launch report and the selected plug-in run belong to that service and only log.
 */
public final class RemoteConfigManager {

    public static final String ASSET = "config/ad_config.json";
    private static final String TAG = "RemoteConfigManager";
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    static final class AssetConfig {
        @SerializedName("entries")
        List<EntryConfig.Item> entries;
        @SerializedName("values")
        Map<String, String> values;
    }

    public static RemoteConfigManager getManager() {
        return INSTANCE;
    }

    public void loadAssetConfigs(Context context) {
        AssetConfig config;
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
            config = new Gson().fromJson(reader, AssetConfig.class);
        } catch (Exception e) {
            Log.w(TAG, "no ad config: " + e);
            return;
        }
        if (config == null) return;
        SdkManager.obtainInstance().updateConfig(new EntryConfig(config.entries),
                new XmlConfig2(config.values != null ? config.values : Collections.<String, String>emptyMap()));
    }

    public void reportLaunch(Context context) {
        Log.d(TAG, "first launch of " + context.getPackageName());
    }

    public void runSelectedPlugin() {
        Log.d(TAG, "no plug-in selected");
    }
}

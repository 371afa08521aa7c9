package ad.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start parameters of one ad network, as the engine hands them to the hub (requestAd):
 * which adapter they are for, and the network's app id that the adapter starts its SDK with.
 */
public class ParamStore {
    private final Map<String, String> values = new HashMap<>();

    /** Reads the engine's JSON; valid when it names the adapter. */
    public boolean loadFrom(String conf) {
        values.clear();
        try {
            JSONObject json = new JSONObject(conf);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.optString(key));
            }
        } catch (JSONException | NullPointerException e) {
            return false;
        }
        return !getSourceName().isEmpty();
    }

    /** The adapter (network) these parameters are for. */
    public String getSourceName() {
        String name = values.get("source");
        return name == null ? "" : name;
    }

    /** The network's app id. */
    public String getSecondaryValue() {
        String appId = values.get("appid");
        return appId == null ? "" : appId;
    }
}

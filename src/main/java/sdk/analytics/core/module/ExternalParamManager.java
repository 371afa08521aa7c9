/*
 * Reads a JSON object from the device config setting and copies each of its entries into
 * ConfigManager's shared userProfile. Existing profile entries with the same names are
 * overwritten, and an empty setting leaves the profile as it is.
 */
package sdk.analytics.core.module;

import sdk.analytics.core.module.config.ConfigManager;

import android.text.TextUtils;

import com.bridemex.device.DeviceInfo;

import org.json.JSONObject;

import java.util.Iterator;

/** Loads the parameters the app's setting "analytics_params" (a JSON object) adds to every event. */
public class ExternalParamManager {

    public static final String SETTING = "analytics_params";

    private static ExternalParamManager instance;

    /**
     * Created lazily under the class lock.
     */
    public static synchronized ExternalParamManager getInstance() {
        if (instance == null) {
            instance = new ExternalParamManager();
        }
        return instance;
    }

    public void load() {
        String text = DeviceInfo.getConfigString(SETTING, "");
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            // Text that is not a JSON object throws here; the exception is only printed, and
            // nothing is copied.
            JSONObject params = new JSONObject(text);
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values keep their JSON types; for example, {"a":1} puts the Integer 1 under a.
                ConfigManager.getInstance().userProfile.put(key, params.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Reads one integer from the remote configuration's raw JSON and returns it, falling back to 0
 * when there is no configuration, the JSON is empty or cannot be parsed, or the key is absent.
 */
package app.weighted.selection;

import app.config2.RemoteConfig;
import app.eventlog.config.AdErrorCode;
import app.util.LogUtils;

import android.text.TextUtils;

import com.u.boh.StringDecoder;

import org.json.JSONObject;

public class CountLoader {
    private static final String storageKey = StringDecoder.decode(new byte[]{},
            19);

    public static int loadCount() {
        RemoteConfig config = AdErrorCode.obtainInstance().getConfig();
        // 0 is the result on every failure path below: a null config, empty JSON, or a parse
        // exception that is only printed.
        int count = 0;
        if (config != null) {
            String json = config.getRawJson();
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 22),
                    StringDecoder.decode(new byte[]{}, 62) + json);
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt yields 0 when the key is absent or not numeric, so a missing value
                    // looks the same as a configured 0.
                    count = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 50));
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 51),
                            StringDecoder.decode(new byte[]{}, 238) + count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return count;
    }
}

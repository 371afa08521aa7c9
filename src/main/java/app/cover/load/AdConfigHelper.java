package app.cover.load;

import android.text.TextUtils;

import app.config2.StartupConfig;

import com.u.boh.StringDecoder;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Ad slot config and bid price conversion: the networks report an eCPM that the hub scales by the
 * configured bid ratio (percent) before it compares bids, and scales back when it reports a win.
 */
public final class AdConfigHelper {

    private static final int FULL_RATIO = 100;
    private static volatile int bidRatio = FULL_RATIO;

    private AdConfigHelper() {
    }

    /** Reads the bid ratio from the start-up config; a missing or bad value keeps it at 100%. */
    public static void initialize() {
        String value = StartupConfig.getInstance().getConfigValue(StringDecoder.decode(new byte[]{}, 0));
        int ratio = FULL_RATIO;
        try {
            if (!TextUtils.isEmpty(value)) {
                ratio = Integer.parseInt(value.trim());
            }
        } catch (NumberFormatException ignored) {
            ratio = FULL_RATIO;
        }
        bidRatio = ratio > 0 ? ratio : FULL_RATIO;
    }

    public static int scaleUp(int price) {
        return (int) ((long) price * bidRatio / FULL_RATIO);
    }

    public static int scaleDown(int price) {
        return (int) ((long) price * FULL_RATIO / bidRatio);
    }

    /** A slot key is a JSON object of strings; null when it is no JSON object. */
    public static HashMap<String, String> parseJsonMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            HashMap<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }
}

// Stand-in for the GDT ad SDK's GlobalSetting: keeps the privacy-consent switches the app passes and the settings
// the ad classes record (such as a load's duration).
package com.qq.e.comm.managers.setting;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {

    private static final Map<String, Boolean> privacyInfo = new HashMap<>();

    private static final JSONObject settings = new JSONObject();

    private GlobalSetting() {
    }

    public static JSONObject getSettings() {
        return settings;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacyInfo.clear();
        if (info != null) {
            privacyInfo.putAll(info);
        }
    }
}

// Stand-in for the Kuaishou device-fingerprint library (native): it signs request text locally with
// SHA-256 hex, keeps the egid and policy it is handed, and, having no fingerprint server to ask,
// answers getEGidByCallback with the egid it holds or a failure.
package com.yxcorp.kuaishou.addfp;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class KWEGIDDFP {

    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();
    private static JSONObject policy;
    private String egid;

    private KWEGIDDFP() {
    }

    public static KWEGIDDFP instance() {
        return INSTANCE;
    }

    public static void handlePolicy(JSONObject json) {
        policy = json;
    }

    public static String doSign(Context context, String source) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] digest = md.digest(source.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public void setEgid(Context context, String egid) {
        this.egid = egid;
    }

    public void getEGidByCallback(Context context, boolean forceRefresh, ResponseDfpCallback callback) {
        if (callback == null) {
            return;
        }
        if (!forceRefresh && !TextUtils.isEmpty(egid)) {
            callback.onSuccess(egid, "");
        } else {
            callback.onFailed(-1, "no fingerprint service");
        }
    }
}

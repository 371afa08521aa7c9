/*
 * Holds a configuration record read from a JSON object: parseJson fills ten int and four string
 * fields, and the getters return them unchanged. Each field is read with 0 or an empty string
 * passed as the fallback, and every call reassigns all fourteen fields, so nothing from an earlier
 * parse is kept. The record counts as valid only when an app id was found; any other field may be
 * zero or empty.
 */
package app.analytics.core;

import app.util.codec.StringDecryptKt;
import app.util.JsonUtil;

import android.text.TextUtils;

import com.u.boh.StringDecoder;

import org.json.JSONObject;

public class RemoteConfig {
  public static final int KIND_G = 4;
  public static final int KIND_M = 2;
  public static final int KIND_E = 4;
  public static final int KIND_I = 4;
  public static final int KIND_P = 2;
  public static final int KIND_A = 1;
  public static final int KIND_B = 1;
  public static final int KIND_C = 1;
  public static final int KIND_H = 1;
  public static final int KIND_L = 3;
  public static final int KIND_F = 3;
  public static final int KIND_Q = 3;
  public static final int KIND_K = 5;
  public static final int KIND_O = 5;
  public static final int KIND_D = 6;
  public static final int KIND_N = 6;
  public static final int KIND_J = 2;

  private int mode;
  private int timeout;
  private int interval;
  private int limit;
  private int priority;
  private int maxSize;
  private int count;
  private int retries;
  private int delay;
  private int version;
  private String appId;
  private String token;
  private String label;
  private String url;

  public int getCount() {
    return count;
  }

  /**
   * Every field is assigned before the validity check, so a false result still leaves the object
   * holding what was read; a JSON object carrying a timeout but no app id sets timeout and returns
   * false.
   */
  public boolean parseJson(JSONObject object) {
    appId = JsonUtil.optString(object, StringDecoder.decode(new byte[]{}, 145), "");
    timeout = JsonUtil.optInt(object, StringDecoder.decode(new byte[]{}, 160), 0);
    priority = JsonUtil.optInt(object, StringDecoder.decode(new byte[]{}, 204), 0);
    interval = JsonUtil.optInt(object, StringDecoder.decode(new byte[]{}, 195), 0);
    mode = JsonUtil.optInt(object, StringDecryptKt.decryptString(new byte[]{}, 42), 0);
    limit = JsonUtil.optInt(object, StringDecoder.decode(new byte[]{}, 73), 0);
    maxSize = JsonUtil.optInt(object, StringDecryptKt.decryptString(new byte[]{}, 68), 0);
    count = JsonUtil.optInt(object, StringDecryptKt.decryptString(new byte[]{}, 247), 0);
    token = JsonUtil.optString(object, StringDecryptKt.decryptString(new byte[]{}, 119), "");
    retries = JsonUtil.optInt(object, StringDecoder.decode(new byte[]{}, 23), 0);
    delay = JsonUtil.optInt(object, StringDecryptKt.decryptString(new byte[]{}, 194), 0);
    version = JsonUtil.optInt(object, StringDecoder.decode(new byte[]{}, 126), 0);
    label = JsonUtil.optString(object, StringDecryptKt.decryptString(new byte[]{}, 81), "");
    url = JsonUtil.optString(object, StringDecoder.decode(new byte[]{}, 15), "");
    // Only the app id decides validity; TextUtils.isEmpty treats both null and an empty string as
    // missing.
    return !TextUtils.isEmpty(appId);
  }

  public int getLimit() {
    return limit;
  }

  public String getLabel() {
    return label;
  }

  public int getPriority() {
    return priority;
  }

  public int getInterval() {
    return interval;
  }

  public int getVersion() {
    return version;
  }

  public String getToken() {
    return token;
  }

  public String getAppId() {
    return appId;
  }

  public int getDelay() {
    return delay;
  }

  public int getMaxSize() {
    return maxSize;
  }

  public int getRetries() {
    return retries;
  }

  public int getMode() {
    return mode;
  }

  public String getUrl() {
    return url;
  }

  public int getTimeout() {
    return timeout;
  }
}

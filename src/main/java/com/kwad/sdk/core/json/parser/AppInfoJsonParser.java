/*
 * Reads and writes an AppInfo as JSON: six text fields, an int version code and a long package
 * size. The public overrides cast the JsonModel and hand it to private static helpers. Reading
 * replaces each field with what optString, optInt or optLong returns, so missing keys yield "" or
 * 0. Writing skips null or empty strings and zero numbers and adds the rest to the object passed
 * in, or to a new one. Keys come from StringDecoder.decode or StringDecryptKt.decrypt calls.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AppInfoJsonParser implements JsonParser {
  @Override
  public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
    // A model that is not an AppInfo makes the cast throw ClassCastException.
    readFromJson((AppInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson((AppInfo) jsonModel, jsonObject);
  }

  private static void readFromJson(AppInfo appInfo, JSONObject jsonObject) {
    // With no source object, every AppInfo field keeps its current value.
    if (jsonObject == null) {
      return;
    }
    appInfo.appName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 202)
        );
    // For a JSON null, optString yields the text "null"; this comparison turns that, and a literal
    // "null" string, into "" so later checks see an empty name.
    if (JSONObject.NULL.toString().equals(appInfo.appName)) {
      appInfo.appName = "";
    }
    appInfo.pkgName = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 11)
        );
    if (JSONObject.NULL.toString().equals(appInfo.pkgName)) {
      appInfo.pkgName = "";
    }
    appInfo.version = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 104));
    if (JSONObject.NULL.toString().equals(appInfo.version)) {
      appInfo.version = "";
    }
    // optInt and optLong fall back to 0 for missing or non-numeric values, so these two fields
    // need no null check.
    appInfo.versionCode = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 184));
    appInfo.packageSize = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 8));
    appInfo.md5 = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 222));
    if (JSONObject.NULL.toString().equals(appInfo.md5)) {
      appInfo.md5 = "";
    }
    appInfo.url = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 36));
    if (JSONObject.NULL.toString().equals(appInfo.url)) {
      appInfo.url = "";
    }
    appInfo.icon = jsonObject.optString(StringDecoder.decode(new byte[]{}, 109));
    if (JSONObject.NULL.toString().equals(appInfo.icon)) {
      appInfo.icon = "";
    }
    appInfo.appDesc = jsonObject.optString(StringDecoder.decode(new byte[]{}, 41));
    if (JSONObject.NULL.toString().equals(appInfo.appDesc)) {
      appInfo.appDesc = "";
    }
  }

  private static JSONObject writeToJson(AppInfo appInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      // Without a target a new object is created; otherwise fields are added to the caller's
      // object, and that same object is returned.
      jsonObject = new JSONObject();
    }
    // Null and "" both count as absent, the same state the reader leaves for a missing key, so
    // such names are not written.
    if (appInfo.appName != null && !appInfo.appName.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 214)
          , appInfo.appName);
    }
    if (appInfo.pkgName != null && !appInfo.pkgName.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 34)
          , appInfo.pkgName);
    }
    if (appInfo.version != null && !appInfo.version.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 220)
          , appInfo.version);
    }
    if (appInfo.versionCode != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 3)
          , appInfo.versionCode);
    }
    // packageSize is a long, so this check compares against 0L, and a size of 0 is never written.
    if (appInfo.packageSize != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 232)
          , appInfo.packageSize);
    }
    if (appInfo.md5 != null && !appInfo.md5.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 80)
          , appInfo.md5);
    }
    if (appInfo.url != null && !appInfo.url.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 196)
          , appInfo.url);
    }
    if (appInfo.icon != null && !appInfo.icon.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 246)
          , appInfo.icon);
    }
    if (appInfo.appDesc != null && !appInfo.appDesc.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 127)
          , appInfo.appDesc);
    }
    return jsonObject;
  }
}

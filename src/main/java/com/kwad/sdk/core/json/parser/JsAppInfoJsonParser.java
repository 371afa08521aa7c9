/*
 * Maps the fields of JsAppInfoHandler.AppInfo to and from a JSONObject, for callers that hold it
 * only through the JsonParser interface. The two public overrides cast the model and delegate to
 * private static helpers. parseFields copies each key into the matching field and turns JSON null
 * strings into "". toJsonFields writes only fields that differ from their defaults. Every key is
 * produced at run time by a StringDecoder call rather than written as a literal, and the read and
 * write sides use separate calls.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.components.core.webview.jshandler.JsAppInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsAppInfoJsonParser implements JsonParser {
	/**
	 * Passing a JsonModel that is not an AppInfo makes the cast throw ClassCastException before
	 * any field is touched.
	 */
	@Override
	public final void parseFields(JsonModel target, JSONObject json) {
		parseFields((JsAppInfoHandler.AppInfo)target, json);
	}

	@Override
	public final JSONObject toJsonFields(JsonModel target, JSONObject json) {
		return toJsonFields((JsAppInfoHandler.AppInfo)target, json);
	}

	private static void parseFields(JsAppInfoHandler.AppInfo info, JSONObject json) {
		// With no JSON object the target keeps all its current field values.
		if (json == null) {
			return;
		}

		// optInt yields 0 when the key is absent or its value cannot be read as a number, so a
		// missing type reads as 0.
		info.type = json.optInt(StringDecoder.DeStr(new byte[]{}, 230));

		info.appName = json.optString(StringDecoder.DeStr(new byte[]{}, 1));
		// For a JSON null value optString returns the text "null". This check turns it into "", so
		// callers only need to test for empty. A real string value "null" is also turned into "".
		if (JSONObject.NULL.toString().equals(info.appName)) {
			info.appName = "";
		}

		info.pkgName = json.optString(StringDecoder.DeStr(new byte[]{}, 0));
		if (JSONObject.NULL.toString().equals(info.pkgName)) {
			info.pkgName = "";
		}

		info.version = json.optString(StringDecoder.DeStr(new byte[]{}, 1));
		if (JSONObject.NULL.toString().equals(info.version)) {
			info.version = "";
		}

		info.versionCode = json.optInt(StringDecoder.DeStr(new byte[]{}, 254));

		info.fileSize = json.optInt(StringDecoder.decode(new byte[]{}, 35));

		info.md5 = json.optString(StringDecoder.decode(new byte[]{}, 178));
		if (JSONObject.NULL.toString().equals(info.md5)) {
			info.md5 = "";
		}

		info.url = json.optString(StringDecoder.DeStr(new byte[]{}, 97));
		if (JSONObject.NULL.toString().equals(info.url)) {
			info.url = "";
		}

		info.appDesc = json.optString(StringDecoder.decode(new byte[]{}, 228));
		if (JSONObject.NULL.toString().equals(info.appDesc)) {
			info.appDesc = "";
		}

		info.icon = json.optString(StringDecoder.DeStr(new byte[]{}, 156));
		if (JSONObject.NULL.toString().equals(info.icon)) {
			info.icon = "";
		}

		info.developer = json.optString(StringDecoder.DeStr(new byte[]{}, 198));
		if (JSONObject.NULL.toString().equals(info.developer)) {
			info.developer = "";
		}

		info.appId = json.optString(StringDecoder.decode(new byte[]{}, 116));
		if (JSONObject.NULL.toString().equals(info.appId)) {
			info.appId = "";
		}

		info.permissionUrl = json.optString(StringDecoder.DeStr(new byte[]{}, 221));
		if (JSONObject.NULL.toString().equals(info.permissionUrl)) {
			info.permissionUrl = "";
		}

		// optBoolean yields false for an absent key, so the three flags default to false.
		info.hasPermission = json.optBoolean(StringDecoder.DeStr(new byte[]{}, 120));

		info.hasPrivacy = json.optBoolean(StringDecoder.DeStr(new byte[]{}, 204));

		info.hasFunctionDesc = json.optBoolean(StringDecoder.decode(new byte[]{}, 216));

	}

	private static JSONObject toJsonFields(JsAppInfoHandler.AppInfo info, JSONObject json) {
		// A null target object is replaced by a new one, so the method never returns null.
		if (json == null) {
			json = new JSONObject();
		}
		// Zero numbers are left out. For example, type 0 adds no entry, and reading a missing key
		// with optInt gives 0 again.
		if (info.type != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 91), info.type);
		}

		// Null and empty strings are both left out, matching the "" that parseFields stores for
		// missing or null values.
		if (info.appName != null && !info.appName.equals("")) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 6), info.appName);
		}

		if (info.pkgName != null && !info.pkgName.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 5), info.pkgName);
		}

		if (info.version != null && !info.version.equals("")) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 131), info.version);
		}

		if (info.versionCode != 0) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 79), info.versionCode);
		}

		if (info.fileSize != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), info.fileSize);
		}

		if (info.md5 != null && !info.md5.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 255), info.md5);
		}

		if (info.url != null && !info.url.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 30), info.url);
		}

		if (info.appDesc != null && !info.appDesc.equals("")) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 132), info.appDesc);
		}

		if (info.icon != null && !info.icon.equals("")) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 27), info.icon);
		}

		if (info.developer != null && !info.developer.equals("")) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 3), info.developer);
		}

		if (info.appId != null && !info.appId.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 43), info.appId);
		}

		if (info.permissionUrl != null && !info.permissionUrl.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 162), info.permissionUrl);
		}

		// Only true flags are written. A false flag adds no entry, and optBoolean reads a missing
		// key back as false.
		if (info.hasPermission) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 80), info.hasPermission);
		}

		if (info.hasPrivacy) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 170), info.hasPrivacy);
		}

		if (info.hasFunctionDesc) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 25), info.hasFunctionDesc);
		}

		// Returns the object that was passed in, with entries added, or the newly created one.
		return json;
	}
}

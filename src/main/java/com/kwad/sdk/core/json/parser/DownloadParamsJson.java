/*
 * Converts download parameters between a DownloadParams model and an org.json JSONObject, as the
 * JsonParser hooks for that model. Each JSON key is computed at call time by a StringDecoder call.
 * parseFromJson and toJson only cast the model and hand off to the private static readers and
 * writers. Reading fills every field from optional lookups. Writing emits only fields that differ
 * from their zero, empty or false values. The class keeps no state.
 */
package com.kwad.sdk.core.json.parser;


import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DownloadParamsJson implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the caller passes any JsonModel other than
        // DownloadParams.
        readParams((DownloadParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // As in parseFromJson, the model must be a DownloadParams. The returned object is whatever
        // writeParams filled, possibly the caller's own json.
        return writeParams((DownloadParams) model, json);
    }

    private static void readParams(DownloadParams downloadParams, JSONObject json) {
        // A null source leaves every field of downloadParams unchanged, rather than resetting them
        // to defaults.
        if (json == null) {
            return;
        }
        // optString yields "" for an absent key. For an explicit JSON null it yields the text
        // "null", so the following check maps that text back to "". For example, a null value ends
        // as "" in mDownloadid. A real string "null" is also turned into "".
        downloadParams.mDownloadid = json.optString(StringDecoder.decode(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = json.optString(StringDecoder.decode(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = json.optString(StringDecoder.decryptString(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = json.optString(StringDecoder.decryptString(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = json.optString(StringDecoder.decryptString(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
            downloadParams.mVersionCode = "";
        }
        // optLong returns 0 when the key is absent or its value can't be read as a number. mTaskId
        // and downloadPlace get the same treatment from optInt below.
        downloadParams.mAppSize = json.optLong(StringDecoder.decryptString(new byte[]{}, 28));
        downloadParams.mFileMd5 = json.optString(StringDecoder.decryptString(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = json.optString(StringDecoder.decode(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = json.optString(StringDecoder.decode(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = json.optString(StringDecoder.decode(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
            downloadParams.mShortDesc = "";
        }
        downloadParams.mTaskId = json.optInt(StringDecoder.decryptString(new byte[]{}, 245));
        downloadParams.filePath = json.optString(StringDecoder.decode(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
            downloadParams.filePath = "";
        }
        // optBoolean gives false for an absent key, so both flags read as false unless the source
        // holds a true value.
        downloadParams.requestInstallPermission = json.optBoolean(StringDecoder.decode(new byte[]{}, 230));
        downloadParams.downloadEnablePause = json.optBoolean(StringDecoder.decode(new byte[]{}, 50));
        downloadParams.downloadPlace = json.optInt(StringDecoder.decryptString(new byte[]{}, 106));
    }

    /**
     * Fills the given object in place and returns it, or returns a fresh one when json is null.
     * Keys already in a passed-in object that aren't written here stay as they were.
     */
    private static JSONObject writeParams(DownloadParams downloadParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String downloadId = downloadParams.mDownloadid;
        // Null and empty strings are skipped, so an unset text field produces no key at all rather
        // than an empty or null entry. Every string field below follows the same rule.
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 230), downloadParams.mDownloadid);
        }
        String appName = downloadParams.mAppName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 100), downloadParams.mAppName);
        }
        String pkgName = downloadParams.mPkgname;
        if (pkgName != null && !pkgName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 134), downloadParams.mPkgname);
        }
        String version = downloadParams.mVersion;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 208), downloadParams.mVersion);
        }
        String versionCode = downloadParams.mVersionCode;
        if (versionCode != null && !versionCode.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 125), downloadParams.mVersionCode);
        }
        // A size of 0 is treated as unset and omitted. A reader using optLong would get that same
        // 0 back from the missing key.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), downloadParams.mAppSize);
        }
        String fileMd5 = downloadParams.mFileMd5;
        if (fileMd5 != null && !fileMd5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 161), downloadParams.mFileMd5);
        }
        String fileUrl = downloadParams.mFileUrl;
        if (fileUrl != null && !fileUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 232), downloadParams.mFileUrl);
        }
        String appIcon = downloadParams.mAppIcon;
        if (appIcon != null && !appIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 255), downloadParams.mAppIcon);
        }
        String shortDesc = downloadParams.mShortDesc;
        if (shortDesc != null && !shortDesc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 175), downloadParams.mShortDesc);
        }
        int taskId = downloadParams.mTaskId;
        // Zero task ids are left out, matching optInt's default of 0 for a missing key.
        // downloadPlace is handled the same way.
        if (taskId != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 37), taskId);
        }
        String filePath = downloadParams.filePath;
        if (filePath != null && !filePath.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 71), downloadParams.filePath);
        }
        // Only true flags are written. For example, requestInstallPermission false adds nothing,
        // which optBoolean reads back as false.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 145), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 65), downloadParams.downloadEnablePause);
        }
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 180), downloadParams.downloadPlace);
        }
        // The same instance that was filled is returned, so callers that passed their own json see
        // it changed either way.
        return json;
    }
}

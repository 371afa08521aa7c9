package com.kwad.sdk.actionreport;

import org.json.JSONObject;

import java.util.Map;

/** What the host hands the action report: its ids (for the rules' device filters) and how to upload. */
public interface RequestConfig {
    String getAppId();

    String getSdkVersion();

    String getAndroidId();

    String getDeviceId();

    String getImei();

    String getOaid();

    String getUploadUrl();

    Map<String, String> getRequestHeader();

    /** A fresh object each call: the frame the upload fills in. */
    JSONObject getBaseParams();

    /** Params every action carries. */
    JSONObject getCommonParams();

    /** Upload the JSON as it is, or wrapped with its encoding (see ActionSender). */
    boolean isPlainText();
}

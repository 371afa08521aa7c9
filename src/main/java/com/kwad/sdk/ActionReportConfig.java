package com.kwad.sdk;

import com.kwad.sdk.actionreport.RequestConfig;
import com.kwad.sdk.actionreport.RuleListener;
import com.kwad.sdk.utils.DeviceIdUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK's side of the rule-sampled action report (actionreport.RuleManager, started by the SDK init): the ids the
 * rules' device filters match, and where the batches are posted (HostHolder's server), wrapped with the app id and
 * SDK version.
 */
final class ActionReportConfig implements RequestConfig, RuleListener {

    @Override
    public String getAppId() {
        return KsAdSDKImpl.get().getAppId();
    }

    @Override
    public String getSdkVersion() {
        return KsAdSDKImpl.get().getApiVersion();
    }

    @Override
    public String getAndroidId() {
        return DeviceIdUtils.getAndroidIdStorage(KsAdSDKImpl.get().getContext());
    }

    @Override
    public String getDeviceId() {
        return DeviceIdUtils.getDeviceId();
    }

    /** The SDK reads no IMEI. */
    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getOaid() {
        return DeviceIdUtils.getOaid();
    }

    @Override
    public String getUploadUrl() {
        return HostHolder.getActionReportUrl();
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return new HashMap<>();
    }

    @Override
    public JSONObject getBaseParams() {
        return new JSONObject();
    }

    @Override
    public JSONObject getCommonParams() {
        return new JSONObject();
    }

    @Override
    public boolean isPlainText() {
        return false;
    }
}

/*
 * Answers a web page's bridge call with a snapshot of the host app, the SDK and the device. handle
 * ignores the request string and hands a freshly built DeviceInfo to the callback's onSuccess, so
 * every call reads every value again and nothing is cached. DeviceInfo.create gathers the values
 * from the app context service, the optional UUID component and the static device, ID, network and
 * display helpers. The handler keeps no state, so onDestroy has nothing to release.
 */
package com.kwad.sdk.core.webview.handler;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DeviceUuidComponent;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.AppInfoUtils;
import com.kwad.sdk.utils.ConfigFileReader;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.PackageListUtils;
import com.kwad.sdk.view.display.DisplayUtils;
import com.u.boh.StringDecoder;

public final class DeviceInfoHandler implements JsHandler {
    @Override // com.kwad.sdk.core.webview.response.JsHandler
    @NonNull
    public final String getKey() {
        // The key is computed again on every call by StringDecryptKt.decryptString and is never
        // stored.
        return StringDecryptKt.decryptString(new byte[0], 97);
    }

    @Override // com.kwad.sdk.core.webview.response.JsHandler
    public final void handle(String str, @NonNull JsCallback jsCallback) {
        // The argument is never read, so the page gets the same kind of snapshot whatever it
        // sends; create runs on the calling thread before the callback fires.
        jsCallback.onSuccess(DeviceInfo.create());
    }

    @Override // com.kwad.sdk.core.webview.response.JsHandler
    public final void onDestroy() {
    }

    @KsJson
    public static final class DeviceInfo extends BaseModel {
        public String androidIdStorage;
        public String apiName;
        public String apiVersion;
        public int apiVersionCode;
        public String appId;
        public String appName;
        public String appVersion;
        public String bluetoothStorage;
        public int cpuCount;
        public String clientTimestamp;
        public String deviceId;
        public String deviceUuid;
        /**
         * create always sets this to the empty string.
         */
        public String emptyExtra;
        public boolean isLimitAdTrack;
        public String language;
        public String locale;
        public String model;
        public String networkType;
        public String oaid;
        public String oaidStorage;
        public int osType;
        public String osVersion;
        public String ramSize;
        public String romInfo;
        public String sdkLanguage;
        public int sdkType;
        public int sdkVersionCode;
        public String sdkVersionName;
        public int screenHeight;
        public int screenWidth;
        public int statusBarHeight;
        public int titleBarHeight;

        /**
         * Returns a new instance on each call. sdkVersionCode, sdkType and osType are fixed
         * constants rather than read values, and the app context service is looked up again
         * through ServiceProvider for each field that needs it.
         */
        public static DeviceInfo create() {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.apiName = StringDecryptKt.decryptString(new byte[0], 200);
            deviceInfo.sdkVersionCode = 3037605;
            deviceInfo.sdkVersionName = StringDecoder.decryptString(new byte[0], 60);
            deviceInfo.sdkLanguage = StringDecoder.decryptString(new byte[0], 159);
            deviceInfo.apiVersion = ServiceProvider.get(AppContextService.class).getApiVersion();
            deviceInfo.apiVersionCode = ServiceProvider.get(AppContextService.class).getApiVersionCode();
            deviceInfo.sdkType = 1;
            // This one Context is passed to every helper below that takes a context, so all of
            // them read from the same application state.
            Context context = ServiceProvider.get(AppContextService.class).getContext();
            deviceInfo.appVersion = AppInfoUtils.getAppVersion(context);
            deviceInfo.appName = ServiceProvider.get(AppContextService.class).getAppName();
            deviceInfo.appId = ServiceProvider.get(AppContextService.class).getAppId();
            deviceInfo.emptyExtra = "";
            deviceInfo.clientTimestamp = ConfigFileReader.getTimestamp();
            DeviceUuidComponent uuidComponent = ComponentsManager.getComponent(DeviceUuidComponent.class);
            // The UUID component may be absent; deviceUuid then stays null instead of the whole
            // snapshot failing.
            if (uuidComponent != null) {
                deviceInfo.deviceUuid = uuidComponent.getDeviceUuid();
            }
            // NetworkUtils returns the network type as a number; it is stored as its decimal
            // string.
            deviceInfo.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
            deviceInfo.ramSize = PackageListUtils.getRamSize();
            deviceInfo.model = PackageListUtils.getModel();
            deviceInfo.romInfo = PackageListUtils.getRomInfo();
            deviceInfo.osType = 1;
            deviceInfo.osVersion = PackageListUtils.getOsVersion();
            deviceInfo.cpuCount = PackageListUtils.getCpuCount();
            deviceInfo.language = PackageListUtils.getLanguage();
            deviceInfo.locale = PackageListUtils.getLocale();
            deviceInfo.isLimitAdTrack = ServiceProvider.get(AppContextService.class).isLimitAdTrack();
            deviceInfo.deviceId = DeviceIdUtils.getDeviceId();
            deviceInfo.screenWidth = PackageListUtils.getScreenWidth(context);
            deviceInfo.screenHeight = PackageListUtils.getScreenHeight(context);
            deviceInfo.bluetoothStorage = DeviceIdUtils.getBluetoothStorage(context);
            deviceInfo.oaid = DeviceIdUtils.getOaid();
            deviceInfo.oaidStorage = DeviceIdUtils.getOaidStorage(context);
            deviceInfo.androidIdStorage = DeviceIdUtils.getAndroidIdStorage(context);
            deviceInfo.statusBarHeight = DisplayUtils.getStatusBarHeight(context);
            // The title bar height is not measured: it is a fixed 50 dp converted to pixels by
            // dp2px for this context.
            deviceInfo.titleBarHeight = DisplayUtils.dp2px(context, 50.0f);
            return deviceInfo;
        }
    }
}

/*
 * Starts the Baidu Mobads SDK for the first call that passes a non-null app id, using the
 * application from AppContext. It builds a BDAdConfig with that id and calls init on it. It then
 * registers a SocialManager callback: when a WeChat app id is delivered, a second config carrying
 * both ids is built and initialised one second later. The static flag initialized stops later
 * calls from repeating any of this, and the four Mobads permission switches are turned on at the
 * end of that first call.
 */
package ad.express;

import app.callback.SocialManager;
import app.callback.StringCallback;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.codec.StringDecryptKt;

import ad.bridge.AppContext;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.u.boh.StringDecoder;
import com.dornelia.baidu.BaiduAdapter;

public class AdSdkInitializer {

    /**
     * Never reset here. Once any call has got past the check, every later call only logs.
     */
    public static boolean initialized = false;

    public static void initSdk(final String appId) {
        LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 201) + appId);
        // A null appId leaves the flag false, so a later call with a real id still initialises.
        // The flag is set before the config is built, so if build or init throws, later calls
        // still skip initialisation.
        if (!initialized && appId != null) {
            initialized = true;
            BDAdConfig config = new BDAdConfig.Builder()
                    .setAppsid(appId)
                    .putExtraParam(StringDecoder.decrypt(new byte[]{}, 26), StringDecryptKt.decryptString(new byte[]{}, 103))
                    .putExtraParam(StringDecryptKt.decryptString(new byte[]{}, 221), StringDecryptKt.decryptString(new byte[]{}, 77))
                    .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0)
                            .setDlDialogAnimStyle(1).build())
                    .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                        @Override
                        public void success() {
                            LogUtils.debug(StringDecryptKt.decryptString(new byte[]{}, 254), StringDecoder.decrypt(new byte[]{}, 86));
                        }

                        @Override
                        public void fail() {
                            LogUtils.debug(StringDecoder.decrypt(new byte[]{}, 215), StringDecryptKt.decryptString(new byte[]{}, 125));
                        }
                    })
                    .build(AppContext.getInstance().getApplication());
            // init runs only when build returned an object.
            if (config != null) {
                config.init();
            }
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 226));
            try {
                // The try covers only the registration itself. The runnable posted from the
                // callback runs later and outside this block, so anything it throws is not caught
                // here.
                SocialManager.getInstance().registerWxConfigCallback(new StringCallback() {
                    @Override
                    public void onValue(final String wxAppid) {
                        // The rebuild runs 1000 ms after the WeChat id arrives, so it always
                        // follows the first init call made above.
                        MainThreadHelper.postDelayed2(new Runnable() {
                            @Override
                            public void run() {
                                // This config repeats appId, adds the delivered wxAppid and uses
                                // dialog animation style 3 instead of 1. A new config and init
                                // call are made each time the callback delivers a value.
                                BDAdConfig config = new BDAdConfig.Builder()
                                        .putExtraParam(StringDecryptKt.decryptString(new byte[]{}, 177), StringDecryptKt.decryptString(new byte[]{}, 149))
                                        .putExtraParam(StringDecryptKt.decryptString(new byte[]{}, 247), StringDecryptKt.decryptString(new byte[]{}, 11))
                                        .setAppsid(appId)
                                        .setWXAppid(wxAppid)
                                        .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0)
                                                .setDlDialogAnimStyle(3).build())
                                        .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                                            @Override
                                            public void success() {
                                                LogUtils.debug(StringDecryptKt.decryptString(new byte[]{}, 29), StringDecryptKt.decryptString(new byte[]{}, 18));
                                            }

                                            @Override
                                            public void fail() {
                                                LogUtils.debug(StringDecoder.decrypt(new byte[]{}, 229), StringDecryptKt.decryptString(new byte[]{}, 43));
                                            }
                                        }).build(AppContext.getInstance().getApplication());
                                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 47) + wxAppid);
                                config.init();
                            }
                        }, 1000);
                    }
                });
            } catch (Throwable e) {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 165));
            }
            // All four switches are set only inside the first-call branch, after init has been
            // called and the callback registered.
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
    }
}

/*
 * Supplies the text shown in install and launch tips, preferring strings from ConfigHelper and
 * falling back to values produced by StringDecryptKt.decrypt when the configured value is empty.
 * It also fills a configured template with the app name, formatted package size and version taken
 * from an AdInfo.
 */
package com.kwad.sdk.installtips;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.u.boh.StringDecoder;

public final class AdTextHelper {
    public static String getInstallTipsText() {
        String installTipsText = ConfigHelper.getAyaString();
        // TextUtils.isEmpty treats both null and "" as missing, so either one selects the
        // decrypted fallback.
        return TextUtils.isEmpty(installTipsText) ? StringDecryptKt.decrypt(new byte[]{}, 23) : installTipsText;
    }

    public static String getLaunchTipsText() {
        String launchTipsText = ConfigHelper.getAybString();
        return TextUtils.isEmpty(launchTipsText) ? StringDecryptKt.decrypt(new byte[]{}, 255) : launchTipsText;
    }

    public static String formatTemplateText(AdInfo adInfo) {
        // Each replace call swaps every occurrence of one marker substring, produced by decrypt or
        // decode, for a field of adBaseInfo. The size goes through SizeFormatter.format with true,
        // and each step works on the result of the one before it.
        return ConfigHelper.getAxZString().replace(StringDecryptKt.decrypt(new byte[]{}, 13), adInfo.adBaseInfo.appName)
                .replace(StringDecoder.decode(new byte[]{}, 42),
                        com.kwad.components.core.animation.SizeFormatter.format(adInfo.adBaseInfo.packageSize, true))
                .replace(StringDecryptKt.decrypt(new byte[]{}, 98), adInfo.adBaseInfo.appVersion);
    }
}

/*
 * Checks that AdTextHelper.formatTemplateText fills the template held in the static axZ config
 * item with the ad's app name, package size and version. The test loads a three-part template
 * joined by "|" into that item, builds an AdInfo with only its base info set, and compares the
 * result with the expected joined string.
 */
package com.kwad.sdk.installtips;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.config.DefaultConfigItems;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The install-tips text: the configured template gets the app's name, package size and version. */
@RunWith(RobolectricTestRunner.class)
public class AdTextHelperTest {
    @Test
    public void templateTakesNameSizeAndVersion() throws Exception {
        DefaultConfigItems.axZ.loadFromJson(new JSONObject().put(DefaultConfigItems.axZ.getKey(),
                token(13) + "|" + token(42) + "|" + token(98)));
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.appName = "Game";
        // 5 MiB plus 512 KiB is 5,767,168 bytes, and 5,767,168 / 1,048,576 = 5.5, which the
        // expected string shows as "5.5MB".
        adInfo.adBaseInfo.packageSize = 5L * 1024 * 1024 + 512 * 1024;
        adInfo.adBaseInfo.appVersion = "1.2";
        try {
            assertEquals("Game|5.5MB|1.2", AdTextHelper.formatTemplateText(adInfo));
        } finally {
            // The item is static, so it is overwritten in finally, even when the assertion fails,
            // so this test's template does not stay behind for later tests.
            DefaultConfigItems.axZ.setValue("");
        }
    }
}

/*
 * Checks that KsAdSDK.init leaves ConfigHelper loaded, and how SdkConfigData.getAppConfigData
 * selects a part of the parsed config through a ConfigDataParser or falls back to the default it
 * is given.
 */
package com.kwad.sdk.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.function.ConfigDataParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigHelperTest {

    @Test
    public void theSdkInitLoadsTheConfig() throws Exception {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "app-1");
        assertTrue(ConfigHelper.isLoaded());
    }

    @Test
    public void appConfigDataGivesThePickedPartOrTheDefault() throws Exception {
        SdkConfigData data = new SdkConfigData();
        // The parser casts its input to a JSONObject and returns the object under "block", or null
        // when that key is absent.
        ConfigDataParser pickBlock = o -> ((JSONObject) o).optJSONObject("block");
        JSONObject fallback = new JSONObject();
        // Before parseJson runs there is nothing to pick from, so the fallback passed in is
        // returned.
        assertEquals(fallback, data.getAppConfigData(fallback, pickBlock));
        data.parseJson(new JSONObject().put("block", new JSONObject().put("on", 1)));
        JSONObject picked = data.getAppConfigData(null, pickBlock);
        assertEquals(1, picked.optInt("on"));
        // A fresh SdkConfigData with a null fallback gives null, not an empty object.
        assertNull(new SdkConfigData().getAppConfigData(null, pickBlock));
    }
}

/*
 * Checks the device-info text that a provider builds and that RequestHeaderHelper appends to the
 * user agent. The first test empties the configured user agent after init and wraps the
 * application so that a single service name is redirected. It then checks how the text starts,
 * that it holds two tokens followed by the screen width, and that the header user agent ends with
 * it. The second test uses the provider selected by false and true, whose user agent is empty.
 */
package com.kwad.sdk.core.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.core.config.DefaultConfigItems;
import com.kwad.sdk.core.network.RequestHeaderHelper;
import com.u.boh.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void withoutAConfigUserAgentTheRequestsCarryTheDeviceInfo() {
        Application app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, "app-1");
        // With the config value empty, the user agent has to be built from the device info, which
        // is the case this test checks.
        DefaultConfigItems.userAgent.setValue("");
        // the memory check asks for a system service under a hidden name (key 201): it stands for the activity service
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // Every other service name is passed through unchanged.
                return super.getSystemService(StringDecoder.token(201).equals(name) ? Context.ACTIVITY_SERVICE : name);
            }
        };
        String info = DeviceInfoFactory.selectProvider(true, true).getDeviceInfo(context);
        int width = app.getResources().getDisplayMetrics().widthPixels;
        assertTrue(info, info.startsWith(StringDecoder.token(210)));
        // For a screen 320 pixels wide, for example, the text must contain token 139, then token
        // 103, then "320".
        assertTrue(info, info.contains(StringDecoder.token(139) + StringDecoder.token(103) + width));
        assertTrue(RequestHeaderHelper.getUserAgent().endsWith(info));
    }

    @Test
    public void theEmptyProviderGivesOnlyThePackageAndVersion() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfoProvider provider = DeviceInfoFactory.selectProvider(false, true);
        assertEquals("", provider.getUserAgent(app));
        // The expected text starts with token 70, then the package name, then token 240; anything
        // after that is not checked.
        assertTrue(provider.getDeviceInfo(app).startsWith(StringDecoder.token(70) + app.getPackageName() + StringDecoder.token(240)));
    }
}

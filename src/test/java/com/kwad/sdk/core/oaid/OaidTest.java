/*
 * Checks that after the SDK init, DeviceIdUtils.getOaid comes to return an OAID written through
 * ConfigFileReader. OaidHelper's static cache, failure flag and both start flags are saved, then
 * cleared so a fresh read must run. The finally block puts them back. The first call may return
 * before the read is done, so the test polls for the stored value.
 */
package com.kwad.sdk.core.oaid;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.utils.ConfigFileReader;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.u.boh.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** After the SDK init, the device ids read the OAID through OaidHelper, which takes the stored one before asking the device maker's reader. */
@RunWith(RobolectricTestRunner.class)
public class OaidTest {

    @Test
    public void deviceIdsGetTheStoredOaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, "app-1");
        // OaidHelper reads once per process; another test's SDK init may have read already. Its state is put back afterwards.
        String cached = ReflectionHelpers.getStaticField(OaidHelper.class, "cachedOaid");
        boolean failed = ReflectionHelpers.getStaticField(OaidHelper.class, "sGetOaidFail");
        AtomicBoolean loadStarted = ReflectionHelpers.getStaticField(OaidHelper.class, "loadStarted");
        AtomicBoolean initStarted = ReflectionHelpers.getStaticField(OaidHelper.class, "initStarted");
        // The flags are shared AtomicBoolean objects, so only their current values are saved; the
        // set calls below change the helper's own flags in place.
        boolean loaded = loadStarted.get();
        boolean initialized = initStarted.get();
        ReflectionHelpers.setStaticField(OaidHelper.class, "cachedOaid", "");
        ReflectionHelpers.setStaticField(OaidHelper.class, "sGetOaidFail", false);
        loadStarted.set(false);
        initStarted.set(false);
        // The value is stored under the key pair from decoder tokens 229 and 186 before any read
        // starts, so the fresh read can find it.
        ConfigFileReader.writeString(StringDecoder.token(229), StringDecoder.token(186), "oaid-1");
        try {
            // This call's result is ignored: it may still be empty while the read runs.
            DeviceIdUtils.getOaid();
            // A 20000 ms limit at 20 ms per sleep allows about 1000 polls; if the value never
            // appears, the assertion below fails with the last result.
            long deadline = System.currentTimeMillis() + 20000;
            while (!"oaid-1".equals(DeviceIdUtils.getOaid()) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertEquals("oaid-1", DeviceIdUtils.getOaid());
        } finally {
            ReflectionHelpers.setStaticField(OaidHelper.class, "cachedOaid", cached);
            ReflectionHelpers.setStaticField(OaidHelper.class, "sGetOaidFail", failed);
            loadStarted.set(loaded);
            initStarted.set(initialized);
        }
    }
}

/*
 * Writes device_info preferences, starts a DeviceIdentityProvider with init, then pushes an empty
 * config through the SdkManager singleton and drains the main looper so the provider's readiness
 * LiveData settles. One case checks that the stored ids are read only after init and that a real
 * gated value marks the provider ready. The other stores token 214 as the gated value and expects
 * it not ready.
 */
package app.deviceid

import android.content.Context
import app.config2.EntryConfig
import app.crypto.AppHolder
import app.config2.XmlConfig2
import app.eventlog.config.SdkManager
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceIdentityProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    // DeviceInfo reads the application the process kept (the first test's), so its prefs are written there
    private val prefs = AppHolder.application.getSharedPreferences("device_info", Context.MODE_PRIVATE)

    @Test
    fun idsAreReadOnceStartedAndAConfigLoadReportsReadiness() {
        // commit writes synchronously, so both values are stored before the provider reads them.
        prefs.edit().putString("device_id", "dev-1").putString("gated_value", "gated-1").commit()
        val provider = DeviceIdentityProvider()
        // Before init the device id is token 52, not the stored value.
        assertEquals(StringDecoder.token(52), provider.getDeviceId())
        provider.init(app)
        assertEquals("dev-1", provider.getDeviceId())

        // An empty config update is what triggers the readiness check; the looper drain delivers
        // its result.
        SdkManager.obtainInstance().updateConfig(EntryConfig(null), XmlConfig2(emptyMap()))
        shadowOf(app.mainLooper).idle()
        assertEquals("gated-1", provider.getServerUrl())
        // value!! fails the test if the LiveData was never set.
        assertTrue(provider.getUpdateState().value!!)
    }

    @Test
    fun aPlaceholderGatedValueIsNotReady() {
        prefs.edit().putString("gated_value", StringDecoder.token(214)).commit()
        val provider = DeviceIdentityProvider()
        provider.init(app)
        SdkManager.obtainInstance().updateConfig(EntryConfig(null), XmlConfig2(emptyMap()))
        shadowOf(app.mainLooper).idle()
        assertFalse(provider.getUpdateState().value!!)
    }
}

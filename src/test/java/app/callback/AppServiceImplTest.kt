/*
 * Checks that starting the test application leaves the SocialManager singleton marked as
 * initialised.
 */
package app.callback

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppServiceImplTest {

    @Test
    fun theAppStartInitialisesTheSocialChannelsThroughTheRegisteredAppInitService() {
        // the manifest's application has started: PluginManager2 ran com.lorveno.ProviderRegistry's AppServiceImpl
        val inited = SocialManager::class.java.getDeclaredField("inited").apply { isAccessible = true }
        assertTrue(inited.getBoolean(SocialManager.getInstance()))
    }
}

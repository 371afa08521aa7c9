/*
 * Checks the descriptor filter that the app start placed on SdkConfig. The helper blocked builds a
 * banner Descriptor with the given name and asks whether any installed filter accepts it. The
 * answer follows the boolean flag in the sdk_entry preferences as it is at apply time, so writing
 * it mid-test changes the result without reinstalling anything.
 */
package com.bridemex.telronor

import ads.banner.manager.SdkConfig
import android.content.Context
import app.model.descriptor.Descriptor
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartupInitializerTest {

    private fun blocked(name: String) =
        SdkConfig.getInstance().filters.any { it.apply(Descriptor(name, "banner", "1")) }

    @Test
    fun theAppStartInstallsTheDescriptorFilterThatBlocksAdsWhileTheFlagIsOn() {
        // the app start (PluginManager2's SDK step) has run this module
        assertEquals(false, blocked("feed"))
        // commit rather than apply, so the write has landed before the next check reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("sdk_entry", Context.MODE_PRIVATE)
            .edit().putBoolean("flag", true).commit()
        assertEquals(true, blocked("feed"))
        // Even with the flag on, the name from decoded token 227 is not blocked.
        assertEquals(false, blocked(StringDecoder.token(227)))
    }
}

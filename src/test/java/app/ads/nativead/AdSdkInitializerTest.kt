/*
 * Checks that AdSdkInitializer does nothing with a null app id and that, given an id, it starts
 * the ad SDK with its multi-process flag turned on.
 */
package app.ads.nativead

import com.qq.e.ads.cfg.MultiProcessFlag
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSdkInitializerTest {
    @Test
    fun theGdtSdkStartsOnlyWithAnAppIdAndTurnsOnItsMultiProcessMode() {
        // The null call runs first, so the false check sees the flag before any id was given in
        // this test.
        AdSdkInitializer.init(null)
        assertFalse(MultiProcessFlag.isMultiProcess())
        AdSdkInitializer.init("1101152570")
        assertTrue(MultiProcessFlag.isMultiProcess())
    }
}

/*
 * Checks that MmkvManager.init opens MMKV once, with a second call leaving the root directory as
 * it was.
 */
package app.binding.marker

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MmkvManagerTest {

    @Test
    fun initOpensTheStoreOnce() {
        val app = RuntimeEnvironment.getApplication()
        MmkvManager.init(app)
        val root = MMKV.getRootDir()
        assertNotNull(root)
        MmkvManager.init(app) // a second call keeps the first set-up
        assertEquals(root, MMKV.getRootDir())
    }
}

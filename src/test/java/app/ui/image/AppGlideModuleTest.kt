/*
 * Checks that Glide, built for the test application, lists ZipStreamLoader among the loaders for a
 * ModelKey, which shows the app's Glide module was applied.
 */
package app.ui.image

import app.archive.stream.ModelKey
import app.archive.stream.ZipStreamLoader
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppGlideModuleTest {

    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun glideTakesTheAppModuleSoArchiveEntriesHaveTheirLoader() {
        val loaders = Glide.get(RuntimeEnvironment.getApplication()).registry
            .getModelLoaders(ModelKey.create("pages.zip", "page.html"))
        assertTrue(loaders.any { it is ZipStreamLoader })
    }
}

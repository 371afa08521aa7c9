/*
 * Starts the plugin manager on the Robolectric application and checks that init gathers the module
 * initializers, BasicAppInitializer among them, in descending priority order, and that a second
 * init does not add another copy of any module class.
 */
package app.ads.api.lifecycle

import android.app.Application
import app.binding.util.ProcessUtils
import com.v.aro.BasicAppInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluginManager2Test {

    @Test
    fun initCollectsTheModuleInitializersInTheBuildHighestPriorityFirst() {
        val app = RuntimeEnvironment.getApplication()
        val manager = PluginManager2.getInstance()
        manager.init(app, app, "tag")

        val modules = manager.getModules()
        assertTrue(modules.any { it is BasicAppInitializer })
        // sortedByDescending is stable, so this equality holds only when the list is already in
        // descending priority order.
        assertEquals(modules.sortedByDescending { it.priority }, modules)
        // Under Robolectric the process name is expected to equal the package name, so the test
        // runs as the main process.
        assertEquals(app.packageName, ProcessUtils.getProcessName())
        // a second start does not load the modules twice
        manager.init(app, app, "tag")
        // Counting distinct classes catches a second init that appended duplicates of the same
        // initializers.
        assertEquals(modules.size, manager.getModules().distinctBy { it.javaClass }.size)
    }
}

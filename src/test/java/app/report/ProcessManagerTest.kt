/*
 * Checks the cleaner's package list from `ProcessManager.getUserInstalledPackages`. Four packages
 * are installed into the shadow package manager: a plain user app, a system app, an updated system
 * app and a stopped app. Only the plain user app may come back, and the test's own package, which
 * is installed too, must not appear.
 */
package app.report

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProcessManagerTest {

    /**
     * Builds a package whose application info carries the same name and the given flag bits.
     */
    private fun app(name: String, flags: Int) = PackageInfo().apply {
        packageName = name
        applicationInfo = ApplicationInfo().also { it.packageName = name; it.flags = flags }
    }

    @Test
    fun onlyRunningUserAppsOtherThanItselfAreCleaned() {
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.installPackage(app("com.example.user", 0))
        // One flag for each package, so each exclusion is tested on its own: system, updated
        // system, and stopped.
        packageManager.installPackage(app("com.example.system", ApplicationInfo.FLAG_SYSTEM))
        packageManager.installPackage(app("com.example.updated", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP))
        packageManager.installPackage(app("com.example.stopped", ApplicationInfo.FLAG_STOPPED))

        // the cleaner's list: user-installed, not stopped, and not the app itself (installed too)
        val names = ProcessManager.getUserInstalledPackages()!!.map { it.packageName }
        // The exact list has one name, so any other installed package, this app included, would
        // make it fail.
        assertEquals(listOf("com.example.user"), names)
    }
}

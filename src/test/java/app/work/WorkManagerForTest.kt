package app.work

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executors

/**
 * Sets WorkManager up for the current test's application, as the app's start does once per process.
 * Robolectric gives every test a new application, so the instance of the previous test is dropped first.
 */
object WorkManagerForTest {
    @JvmStatic
    fun init(app: Context) {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val background = Executors.newSingleThreadExecutor()
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName)
            .setExecutor(background).setTaskExecutor(background).build())
    }
}

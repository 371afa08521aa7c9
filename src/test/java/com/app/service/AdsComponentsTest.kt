package com.app.service

import android.content.Intent
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import com.bridemex.service.BinderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdsComponentsTest {

    @Test
    fun servicesAndFileProviderAreRegistered() {
        val context = RuntimeEnvironment.getApplication()
        for (service in listOf(BinderService::class.java, DebugService::class.java)) {
            assertNotNull(context.packageManager.resolveService(Intent(context, service), 0))
        }
        val file = File(context.filesDir, "shared.txt").apply { writeText("x") }
        val uri = FileProvider.getUriForFile(context, "com.mqa.jdsjzh.fileprovider", file)
        assertEquals("content", uri.scheme)
        assertEquals("com.mqa.jdsjzh.fileprovider", uri.authority)
    }
}

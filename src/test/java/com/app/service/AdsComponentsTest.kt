package com.app.service

import android.content.Intent
import android.content.pm.PackageManager
import com.app.analytics.AppFileProvider
import com.mqa.jdsjzh.R
import org.robolectric.RuntimeEnvironment
import com.bridemex.service.BinderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsComponentsTest {

    @Test
    fun servicesAndFileProviderAreRegistered() {
        val context = RuntimeEnvironment.getApplication()
        for (service in listOf(BinderService::class.java, DebugService::class.java)) {
            assertNotNull(context.packageManager.resolveService(Intent(context, service), 0))
        }
        // FileProvider keeps the first context's roots per authority for the whole process, so the
        // registration (authority, class, paths) is checked here rather than a content uri
        val provider = context.packageManager.resolveContentProvider("com.mqa.jdsjzh.fileprovider", PackageManager.GET_META_DATA)
        assertEquals(AppFileProvider::class.java.name, provider!!.name)
        assertEquals(R.xml.ads_file_paths, provider.metaData.getInt("android.support.FILE_PROVIDER_PATHS"))
    }
}

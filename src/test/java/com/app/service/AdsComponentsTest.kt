package com.app.service

import android.content.Intent
import android.content.pm.PackageManager
import com.app.analytics.AppFileProvider
import com.bridemex.service.BinderService
import com.mqa.jdsjzh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsComponentsTest {

    @Test
    fun servicesBindAsStartedFromTheManifestAndTheFileProviderIsRegistered() {
        val context = RuntimeEnvironment.getApplication()

        // BinderService: every bind, from any instance of the service, hands out the one process-wide binder
        val keepAlive = Intent(context, BinderService::class.java)
        assertNotNull(context.packageManager.resolveService(keepAlive, 0))
        val binder = Robolectric.buildService(BinderService::class.java, keepAlive).create().get().onBind(keepAlive)
        assertNotNull(binder)
        assertSame(binder, Robolectric.buildService(BinderService::class.java, keepAlive).create().get().onBind(keepAlive))

        // DebugService starts and binds to nothing
        val debug = Intent(context, DebugService::class.java)
        assertNotNull(context.packageManager.resolveService(debug, 0))
        assertNull(Robolectric.buildService(DebugService::class.java, debug).create().get().onBind(debug))

        // AppFileProvider adds nothing to FileProvider, whose roots stay per authority for the whole process,
        // so its registration (authority, class, paths) is what is checked
        val provider = context.packageManager.resolveContentProvider("com.mqa.jdsjzh.fileprovider", PackageManager.GET_META_DATA)
        assertEquals(AppFileProvider::class.java.name, provider!!.name)
        assertEquals(R.xml.ads_file_paths, provider.metaData.getInt("android.support.FILE_PROVIDER_PATHS"))
    }
}

package com.app.push

import app.push.api.AppContextHolder
import app.push.api.PushApi
import app.push.api.PushStatus
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushInitTest {

    @Test
    fun theAppStartStartsPushWithThisApp() {
        // the app start (PluginManager2's SDK step, AppStartupInitializer) has run PushInit
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.getAppContext())
        assertTrue((PushApi.instance.status as PushStatus).initialized)
    }
}

package com.app.push

import app.push.api.AppContextHolder
import app.push.api.PushApi
import app.push.api.PushStatus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushInitTest {

    @Test
    fun theAppStartStartsThePushModule() {
        // the app start (AppStartupInitializer's SDK step) has run PushInit; the holder keeps the first app of the process
        assertTrue((PushApi.instance.status as PushStatus).initialized)
        assertTrue(AppContextHolder.getAppContext() is android.app.Application)
    }
}

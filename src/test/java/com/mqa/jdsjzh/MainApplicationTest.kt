package com.mqa.jdsjzh

import app.ui.base.AppContext
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    @Test
    fun theManifestApplicationRunsItsInitializer() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        // initWithContext built the Dagger component and stored it in AppContext (once per process: the
        // first test's application stays there)
        assertTrue(AppContext.getApplication() is MainApplication)
        assertNotNull(AppContext.getInstance().gson)
    }
}

package app.root.check

import com.u.boh.StringDecoder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class RootAppCheckerTest {

    @Test
    fun eachListedAppIsJudgedByItsOwnDeviceChecks() {
        val context = RuntimeEnvironment.getApplication()
        // the lists hold hidden names; the decoder stand-in gives their tokens
        val rootApp = StringDecoder.token(27)
        val hookApp = StringDecoder.token(245)

        // a listed root app counts on any device; a hook app only where the device shows root (test-keys build)
        ShadowBuild.setTags("release-keys")
        assertTrue(RootAppChecker.isSuspiciousApp(context, rootApp))
        assertFalse(RootAppChecker.isSuspiciousApp(context, hookApp))
        ShadowBuild.setTags("test-keys")
        assertTrue(RootAppChecker.isSuspiciousApp(context, hookApp))

        // on an emulator (ro.kernel.qemu=1) no app is judged suspicious
        ShadowSystemProperties.override("ro.kernel.qemu", "1")
        assertFalse(RootAppChecker.isSuspiciousApp(context, rootApp))
        assertFalse(RootAppChecker.isSuspiciousApp(context, hookApp))
    }
}

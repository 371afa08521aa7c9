package app.menu.items

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.monitor.bridge.AnalyticsManager
import app.push.api.PushApi
import app.push.api.ScenarioCallback
import app.push.impl.PushModule
import cn.jiguang.api.utils.JCollectionAuth
import com.bridemex.xqs.RouteActivity
import com.ml.main.MainActivity
import com.mqa.jdsjzh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
/** The start: RouteActivity shows the consent dialog, which asks for the tick first, and its agreement starts the analytics and push services and hands on to MainActivity. */
class ConsentDialogFragmentTest {

    /** The push module is process-wide (an earlier test's agreement may have started it): start from before the agreement. */
    private fun pushNotStarted() {
        ReflectionHelpers.getField<AtomicBoolean>(PushModule, "initialized").set(false)
        JCollectionAuth.setAuth(RuntimeEnvironment.getApplication(), false)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun consentOf(activity: RouteActivity): DialogFragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<ConsentDialogFragment>().single()
    }

    @Test
    fun theLaunchWaitsForTheAgreementAndGoesOnOnceTheBoxIsTicked() {
        // the analytics queue is process-wide: drop what earlier tests' app starts left in it, so that the thread the
        // agreement starts does not work through it during later tests
        ReflectionHelpers.getField<ArrayList<*>>(AnalyticsManager.getInstance(), "pendingEvents").let { synchronized(it) { it.clear() } }
        pushNotStarted()
        Robolectric.buildActivity(RouteActivity::class.java).setup().use { controller ->
            val consent = consentOf(controller.get())
            val view = consent.requireView()
            // it shows its heading and the names of the agreement and privacy-policy links
            val app = RuntimeEnvironment.getApplication()
            val shown = texts(view)
            for (id in intArrayOf(R.string.c78, R.string.q0z, R.string.fil)) {
                assertTrue(app.getString(id).isNotEmpty() && app.getString(id) in shown)
            }
            view.findViewById<android.view.View>(R.id.pan).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // without the box ticked the dialog stays, a toast tells why, and nothing starts
            assertTrue(consent.isAdded)
            assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
            assertEquals(app.getString(R.string.no), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

            view.findViewById<CheckBox>(R.id.ads).isChecked = true
            view.findViewById<android.view.View>(R.id.pan).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)

            // the agreement starts the analytics service: its event thread hands the queued events to the plug-ins
            assertTrue(ReflectionHelpers.getField<Thread>(AnalyticsManager.getInstance(), "eventThread").isAlive)
            // and the push module, which allows JPush to collect
            assertTrue(PushModule.isInitialized())
            assertTrue(JCollectionAuth.getAuth(RuntimeEnvironment.getApplication()))
        }
        // a second launch in the same process starts push no more (no second scenario logger)
        val loggers = ReflectionHelpers.getField<List<*>>(ReflectionHelpers.getField<ScenarioCallback>(PushApi.instance, "scenarios"), "callbacks")
        val count = loggers.size
        Robolectric.buildActivity(RouteActivity::class.java).setup().use { controller ->
            val view = consentOf(controller.get()).requireView()
            view.findViewById<CheckBox>(R.id.ads).isChecked = true
            view.findViewById<android.view.View>(R.id.pan).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(count, loggers.size)
    }

    @Test
    fun turningTheDeviceShowsTheConsentAgainAndDoesNotDecline() {
        Robolectric.buildActivity(RouteActivity::class.java).setup().use { controller ->
            val first = controller.get()
            consentOf(first)
            controller.recreate()
            consentOf(controller.get())
            assertFalse(first.isFinishing)
        }
    }

    @Test
    fun decliningEndsTheLaunch() {
        pushNotStarted()
        Robolectric.buildActivity(RouteActivity::class.java).setup().use { controller ->
            consentOf(controller.get()).requireView().findViewById<android.view.View>(R.id.zbk).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(controller.get().isFinishing)
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            assertFalse(JCollectionAuth.getAuth(RuntimeEnvironment.getApplication()))
        }
    }
}

/*
 * Checks that a click on the image in the fragment from SearchInitializer starts the activity
 * bound to its route through ResolveQuery.
 */
package app.binding.router

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.binding.router.impl.ItemBindingImpl
import app.inject.binding.ResolveCandidate
import app.inject.binding.ResolveQuery
import app.startup.providers.SearchInitializer
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageFragmentTest {
    /**
     * An empty activity class serves as the route target, so the started intent's component can be
     * compared by class name.
     */
    class Target : Activity()

    @Test
    fun aClickOnTheImageOpensItsRoute() {
        /**
         * The binding must exist before the click, because the route is looked up when the click
         * happens.
         */
        ResolveQuery.bind(Target::class.java, ResolveCandidate.route(StringDecoder.token(109), 1, Target::class.java, null))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SearchInitializer().create(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding
        assertTrue(binding is ItemBindingImpl)
        binding.imageView.performClick()
        shadowOf(activity.mainLooper).idle()
        /**
         * nextStartedActivity records the intent instead of launching it; the non-null assertion
         * fails if the intent has no explicit component.
         */
        assertEquals(Target::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

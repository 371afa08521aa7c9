package app.ads.nativead

import android.app.Activity
import app.crypto.AppHolder
import app.plugin.lifecycle.LifecycleCallback
import com.bridemex.registry.ModuleRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Test set-up of the GDT tests: starts the ad hub through its registered lifecycle bridge, then opens an activity. */
internal fun startHubAndActivity(): Activity {
    val app = RuntimeEnvironment.getApplication()
    AppHolder.init(app)
    val bridge = ModuleRegistry().map[LifecycleCallback::class.java]!![0] as LifecycleCallback
    bridge.setup(app, app)
    bridge.attach(app)
    return Robolectric.buildActivity(Activity::class.java).setup().get()
}

package com.mqa.jdsjzh

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import app.menu.items.ConsentDialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app for a person to look at: the manifest's Application, then its launcher activity, then
 * the screen the launcher hands on to; writes that screen to target/screenshot.png.
 * Not a *Test class, so `mvn verify` skips it; run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        val launcher = Robolectric.buildActivity(activityClass(launch), launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // the launcher asks for the privacy consent first: tick the box and agree, as a person would
        (launcher.get() as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<ConsentDialogFragment>()?.firstOrNull()?.requireView()?.let { consent ->
                consent.findViewById<CheckBox>(R.id.ads).isChecked = true
                consent.findViewById<View>(R.id.pan).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
        val next = shadowOf(app).nextStartedActivity ?: error("the launcher handed on to no screen")
        Robolectric.buildActivity(activityClass(next), next).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val decor = controller.get().window.decorView
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val out = File(System.getProperty("screenshot.file", "target/screenshot.png"))
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("StartApp: ${launch.component!!.className} -> ${next.component!!.className} " +
                "${decor.width}x${decor.height} -> ${out.absolutePath}")
        }
        launcher.close()
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<out Activity>
}

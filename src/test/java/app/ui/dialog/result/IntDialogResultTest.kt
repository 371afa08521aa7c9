package app.ui.dialog.result

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntDialogResultTest {

    @Test
    fun showsTheDialogAndDeliversItsResultThenCompletes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val results = IntDialogResult()
        val dialog = AppCompatDialogFragment()

        val observer = results.showDialogForResult(activity.supportFragmentManager, "tag", dialog).test()
        activity.supportFragmentManager.executePendingTransactions()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("tag"))

        results.emitResult(-1)
        results.dispose()
        observer.assertValues(-1).assertComplete()
        assertEquals(0, results.getDefaultResult())
    }
}

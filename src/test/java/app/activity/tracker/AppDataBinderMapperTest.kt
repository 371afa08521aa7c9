/*
 * Checks that AppDataBinderMapper turns each inflated layout, passed with its layout id, into the
 * matching generated binding. The pkc layout becomes PkcBinding, with a FrameLayout ad container
 * and a bound loading layout, and the qex layout becomes QexBinding. The binding component
 * argument is passed as null.
 */
package app.activity.tracker

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.activity.tracker.view.PkcBinding
import app.activity.tracker.view.QexBinding
import com.mqa.jdsjzh.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataBinderMapperTest {

    @Test
    fun mapsItsLayoutsToTheirBindings() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val mapper = AppDataBinderMapper()
        val page = mapper.getDataBinder(null, inflater.inflate(R.layout.pkc, null), R.layout.pkc) as PkcBinding
        assertTrue(page.adContainer is FrameLayout)
        assertNotNull(page.loadingLayout)
        assertTrue(mapper.getDataBinder(null, inflater.inflate(R.layout.qex, null), R.layout.qex) is QexBinding)
    }
}

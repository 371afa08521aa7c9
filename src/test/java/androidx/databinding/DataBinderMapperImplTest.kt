package androidx.databinding

import android.app.Application
import android.view.LayoutInflater
import app.binding.views2.NestedScrollBinding
import com.mqa.jdsjzh.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {

    @Test
    fun inflatesTheSettingsListLayoutIntoItsBinding() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.m25, null, false)
        assertTrue(binding is NestedScrollBinding)
    }
}

package app.module.main.base

import android.app.Application
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.layout.ImageBinding
import app.binding.modules.layout2.views.TextLayoutBinder
import app.databinding.layout4.binders.HomeLayoutBinder
import app.main.databinding.layouts.LayoutBinding1
import app.ui.binding.LayoutBinding03
import app.ui.binding.ToolbarLayoutBindingImpl
import app.ui.binding.layout.DgwBindingImpl
import com.mqa.jdsjzh.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BinderMappersTest {

    @Test
    fun theJoinedMappersBindTheirLayouts() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        fun bind(layout: Int) = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
        // made by the tree's own mappers (which the root collects) from the root's tag: layout4's, main.databinding's
        // aggregate, and binding.layout2's
        assertTrue(bind(R.layout.pmq) is HomeLayoutBinder)
        assertTrue(bind(R.layout.qyi) is LayoutBinding1)
        assertTrue(bind(R.layout.spt) is TextLayoutBinder)
        // ViewBinderRegistry's layout, the empty page's
        assertTrue(bind(R.layout.dgw) is DgwBindingImpl)
        // databinding.generated's mapper, which the root reaches through binding.layouts' and binding.common's
        assertTrue(bind(R.layout.vp4) is LayoutBinding03)
        // the feature host's image row and the toolbar layout, with the views their bindings look up by id
        assertNotNull((bind(R.layout.naa) as ImageBinding).inset)
        assertNotNull((bind(R.layout.z5r) as ToolbarLayoutBindingImpl).toolbar)
    }
}

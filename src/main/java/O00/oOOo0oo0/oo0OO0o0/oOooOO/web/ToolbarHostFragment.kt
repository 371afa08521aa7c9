/*
 * Hosts a routed child fragment under a toolbar. Once the activity exists, it reads title, route
 * and param from its arguments and shows the title on the toolbar. It then builds the child
 * through ARouter, passing route and param on, and adds it to the binding's container.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.web

import app.ui.base.BaseCompatFragment
import app.ui.base.BindingFragment
import app.ui.base.PresenterActivity
import com.alibaba.android.arouter.launcher.ARouter
import O00.oOOo0oo0.oo0OO0o0.oOooOO.binding2.MainContentBinding
import com.u.boh.StringDecoder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

class ToolbarHostFragment : BindingFragment<MainContentBinding>() {
	
	@JvmField
	var title: String = ""
	@JvmField
	var route: String = ""
	@JvmField
	var param: String = ""
	
	override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): MainContentBinding {
		// Passing false lets the fragment framework attach the returned root view itself.
		return MainContentBinding.inflate(inflater, parent, false)
	}
	
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Missing arguments end up as the text "null"
		title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 233), "").toString()
		route = arguments?.getString(StringDecoder.decode(byteArrayOf(), 182), "").toString()
		param = arguments?.getString(StringDecoder.decode(byteArrayOf(), 125), "").toString()
		binding.toolbar.title = title
		// Only a PresenterActivity host is finished, so in any other activity the button does
		// nothing.
		binding.toolbar.setNavigationOnClickListener {
			(activity as? PresenterActivity)?.finishActivity()
		}
		// The cast is unchecked, so if navigation yields no BaseCompatFragment this line throws a
		// ClassCastException.
		val fragment = ARouter.getInstance().build(StringDecoder.decryptString(byteArrayOf(), 224))
			.withString(StringDecoder.decode(byteArrayOf(), 199), route)
			.withString(StringDecoder.decryptString(byteArrayOf(), 125), param).navigation() as BaseCompatFragment
		childFragmentManager?.beginTransaction()?.apply {
			this.add(binding.container.id, fragment, StringDecoder.decryptString(byteArrayOf(), 58))
		}?.commit()
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
	}
}

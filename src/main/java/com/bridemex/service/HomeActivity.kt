/*
 * Shows two routed fragments for a pending route request handed over through FragmentCache.
 * onCreate takes the request from the cache, passes this activity to its fillPostcard, stores it
 * back under a second key, then builds two fragments through ARouter and puts one into each of the
 * two containers. Activity results go to a lazily created WebViewModel. findCachedView keeps
 * findViewById results in viewCache26 until clearViewCache empties it.
 */
package com.bridemex.service

import com.alibaba.android.arouter.launcher.ARouter
import app.ui.task.FragmentCache
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.RouteLauncher
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.WebViewModel
import com.resources.main.R
import com.u.boh.StringDecoder
import app.ui.base.BaseCompatFragment
import app.ui.base.PresenterActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

class HomeActivity : PresenterActivity() {

    @JvmField var pageTitle: String = ""
    @JvmField var subtitle: String = ""
    @JvmField var pageTag: String = ""
    @JvmField var routePath: String = StringDecoder.decode(byteArrayOf(), 194)
    @JvmField var isInitialized: Boolean = false

    private val fragmentContainerId: Int = R.id.cfp
    private val secondaryContainerId: Int = R.id.zw2

    /**
     * Created on first access and scoped to this activity; NewInstanceFactory needs WebViewModel
     * to have a no-argument constructor.
     */
    private val viewModelLazy: Lazy<WebViewModel> =
        lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java) }

    private fun getViewModel(): WebViewModel {
        return viewModelLazy.value
    }

    /**
     * replace drops whatever fragment already sits in containerId, and each call commits its own
     * fading transaction.
     */
    private fun showFragment(fragment: BaseCompatFragment, containerId: Int) {
        val fm: FragmentManager = getSupportFragmentManager()
        val transaction: FragmentTransaction = fm.beginTransaction()
        transaction.replace(containerId, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on after super, whatever the request code.
        getViewModel().onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cacheHolder = FragmentCache.getInstance()
        val launchKey: String = StringDecoder.decrypt(byteArrayOf(), 116)
        val launchRequestRaw = cacheHolder.take(launchKey)
        // Without a pending launch request there is nothing to show
        if (launchRequestRaw !is RouteLauncher.RouteRequest) {
            finish()
            return
        }
        val launchRequest = launchRequestRaw
        // The request gets this activity before it is stored again and before either fragment is
        // built.
        launchRequest.fillPostcard(this)
        val requestStoreKey: String = StringDecoder.decrypt(byteArrayOf(), 94)
        cacheHolder.put(requestStoreKey, launchRequest)

        // The cast throws if the route yields null or a type other than BaseCompatFragment.
        val primaryFragment: BaseCompatFragment =
            ARouter.getInstance().build(StringDecoder.decrypt(byteArrayOf(), 212)).navigation() as BaseCompatFragment

        val secondaryFragment: BaseCompatFragment =
            ARouter.getInstance().build(StringDecoder.decrypt(byteArrayOf(), 78)).navigation() as BaseCompatFragment

        // Each of the two containers gets its own fragment.
        showFragment(primaryFragment, fragmentContainerId)
        showFragment(secondaryFragment, secondaryContainerId)
    }

    override fun initView() {
        // The layout must hold the cfp and zw2 containers that onCreate fills.
        setContentView(R.layout.xro)
    }

    val viewCache26: MutableMap<Int, View> = LinkedHashMap()

    /**
     * A miss falls back to findViewById and caches only non-null views, so an id that is not found
     * is searched again on every call.
     */
    override fun findCachedView(id: Int): View? {
        val cache = viewCache26
        var view = cache[id]
        if (view == null) {
            val found = findViewById<View>(id)
            if (found != null) {
                cache[id] = found
                view = found
            } else {
                view = null
            }
        }
        return view
    }

    /**
     * After clearing, every lookup goes to findViewById again.
     */
    override fun clearViewCache() {
        viewCache26.clear()
    }
}

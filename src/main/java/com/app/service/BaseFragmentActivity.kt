package com.app.service

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui.base.PresenterActivity
import app.report.FragmentNavigator
import app.util.LogUtils as Logger2
import app.report.StatusBarUtils
import app.router.Router
import com.u.boh.StringDecoder
import com.app.main.R

open class BaseFragmentActivity : PresenterActivity() {
    
    override fun initArgs(extras: Bundle?) {
        StatusBarUtils.setTransparentStatusBar(window)
        val toolbar = findViewById<Toolbar>(R.id.l4i)
    }
    
    override fun initView() {
        val intent = intent
        val params = intent.extras
        var fragment: Fragment? = null
        if (params == null) {
            Logger2.logInfo(
                StringDecoder.decryptString(byteArrayOf(), 54),
                StringDecoder.decryptString(byteArrayOf(), 148)
            )
        } else {
            val fragmentPath = params.getString(StringDecoder.decryptString(byteArrayOf(), 129))
            if (fragmentPath == null) {
                Logger2.logInfo(
                    StringDecoder.decryptString(byteArrayOf(), 78),
                    StringDecoder.decryptString(byteArrayOf(), 3)
                )
            } else {
                Logger2.logDebug(StringDecoder.decryptString(byteArrayOf(), 190), StringDecoder.decryptString(byteArrayOf(), 253) + fragmentPath)
                params.remove(StringDecoder.decryptString(byteArrayOf(), 15))
                fragment = Router.getInstance()
                    .build(fragmentPath)
                    .with(params)
                    .navigation() as? Fragment
            }
        }
        Logger2.logDebug(StringDecoder.decryptString(byteArrayOf(), 39) ,StringDecoder.decryptString(byteArrayOf(), 59) + fragment)
        
        fragment?.let {
            FragmentNavigator.showFragment(supportFragmentManager, it, getContainerId())
            return
        }
        // No fragment could be resolved: go back one step or close the screen
        popFragmentOrFinish()
        
    }
    
    open fun getContainerId() = android.R.id.content
    
    fun popFragmentOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decryptString(byteArrayOf(), 238);
    }
}

/*
 * Shows a full-screen splash that loads every ad URL passed in its intent into one frame, and
 * closes once each of them has reported a failed or closed state. startActivity puts the URL array
 * into the intent extras, and initData reads it back. After a one-second delay, loadAllAds
 * requests each URL with a callback that passes every status to handleAdStatus. completedCount is
 * the shared tally that finishIfDone compares against the array size.
 */
package com.ads.splash

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.u.boh.StringDecoder
import app.databinding.layouts.Z42Binding as SplashBinding
import ads.banner.manager.AdManager
import app.item.Envelope
import app.model.descriptor.PreviewRequest
import app.model.descriptor.AdState
import app.holder.GroupHolder
import app.logging.Log2
import app.crypto.SystemBarHelper
import app.ads.ui.HomeActivity
import app.core.lib.mvvm.base.BaseActivity
import com.main.app.R
import com.qq.e.base.IOutApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 开屏页面：加载传入的全部广告位，全部结束后关闭
 */
class SplashActivity : BaseActivity<SplashBinding, HomeActivity>(), IOutApp {

    /**
     * Null until initData reads the extra, and it stays null if the extra is missing; then no ad
     * loads, and the activity never closes by itself.
     */
    private var adUrls: Array<String>? = null
    /**
     * Goes up once for each FAILED or CLOSED status; no other state changes it.
     */
    private var completedCount = 0

    companion object Launcher {
        private val TAG = StringDecoder.decode(byteArrayOf(),0)
        @JvmField
        val KEY_TEST = StringDecoder.decode(byteArrayOf(),85)

        fun startActivity(context: Context, adUrls: Array<String>) {
            val intent = android.content.Intent(context, SplashActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 248),adUrls)
            // A context that is not an activity has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (context !is android.app.Activity) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun hideSystemUi() {
        SystemBarHelper.hideSystemBars(window)
        actionBar?.hide()
        supportActionBar?.hide()
    }

    override fun getViewModel(): HomeActivity {
        return ViewModelProvider(this)[HomeActivity::class.java]
    }

    override fun initData(savedInstanceState: Bundle?) {
        adUrls = intent.getStringArrayExtra(StringDecoder.decode(byteArrayOf(), 207))
        // The delay runs in lifecycleScope and is cancelled if the activity is destroyed first,
        // but the loading itself is launched in a new MainScope that is not tied to this
        // lifecycle.
        lifecycleScope.launch {
            delay(1000)
            MainScope().launch {  loadAllAds() }
        }
    }

    private fun loadAllAds() {
        // Every URL renders into the same leftFrame through its own GroupHolder with a
        // FullNativeRender, and every status callback goes to handleAdStatus.
        adUrls?.forEach { url ->
            AdManager.getInstance().loadWithCallback(
                url,
                GroupHolder(
                    getBinding().leftFrame
                ),
                this,
                { it.renderer = FullNativeRender() },
                { handleAdStatus(this, it) }
            )
        }
    }

    private fun handleAdStatus(activity: SplashActivity, status: Envelope<PreviewRequest>) {
        Log2.debug(StringDecoder.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 120) + status)
        // Statuses that arrive after the activity has begun finishing are dropped, so they cannot
        // add to the count.
        if (activity.isFinishing || activity.isDestroyed) return

        // With three URLs, one FAILED and two CLOSED statuses bring completedCount to 3 and finish
        // the activity; any other route is ignored.
        when (status.route) {
            AdState.FAILED -> {
                activity.completedCount++
                activity.finishIfDone()
            }
            AdState.CLOSED -> {
                activity.completedCount++
                activity.finishIfDone()
            }
            else -> {}
        }
    }

    private fun finishIfDone() {
        Log2.debug(StringDecoder.decode(byteArrayOf(), 67),
            "${StringDecoder.decode(byteArrayOf(), 173)}$completedCount${StringDecoder.decode(byteArrayOf(), 77)}${adUrls?.size}")
        // A null adUrls gives a null size, so this is false. With an empty array no callback ever
        // arrives, this check is never reached, and the activity stays open.
        if (completedCount == adUrls?.size) {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.z42
    }

    override fun onExit() {
    }


}

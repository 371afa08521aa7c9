/*
 * Routes ad page launches and ad loading through one singleton. Every launch method ends in
 * startIfAllowed, which asks AdManager whether an ad is ready only when forceOpen is false, and
 * otherwise opens AdLandingActivity. The WithState variants wrap the caller's consumer so that
 * only each Envelope's AdState is passed on. The orientation variants build AdParams from the
 * orientation string. request loads through AdManager, with or without a callback.
 */
package ads.popup.launcher

import android.content.Context
import ads.banner.manager.AdManager
import app.item.Envelope
import app.model.descriptor.AdState
import app.model.descriptor.PreviewRequest
import app.binding.callback.ValueConsumer
import com.sydania.AdDisplayActivity as AdLandingActivity
import com.sydania.AdDisplayActivity.PageParams as AdParams
import com.ads.splash.SplashActivity
import com.u.boh.StringDecoder

/**
 * 全局单例入口, 负责广告调用
 */
object NavigationHub {

    /**
     * 启动 SplashActivity
     *
     * @param context Context
     * @param params 传给页面的参数
     */
    fun startActivities(context: Context, vararg params: String) {
        // The vararg is spread into a new Array<String> for SplashActivity.
        SplashActivity.startActivity(context, arrayOf(*params))
    }


    /**
     * 判断是否可以打开广告页面
     *
     * @return true : 可以打开 | false : 不可以打开
     */
    fun isAllowed(orientation: String): Boolean {
        return AdManager.getInstance().hasAd(orientation)
    }


    /**
     * 打开广告页面, 有可用广告或者forceOpen时直接打开, 否则回调并返回false
     *
     * @param context Context
     * @param params AdParams
     * @param forceOpen true : 无广告也打开, false : 无广告不打开
     * @param callback 状态回调
     */
    fun startIfAllowed(context: Context, params: AdParams, forceOpen: Boolean = true, callback: ValueConsumer<Envelope<PreviewRequest>>? = null): Boolean {
        // forceOpen defaults to true, so the hasAd lookup, keyed by params.url, runs only when a
        // caller passes false. For example, forceOpen=false with no ad ready takes the early exit
        // below.
        if (!forceOpen && !AdManager.getInstance().hasAd(params.url)) {
            // On that exit, any callback gets PreviewRequest(params.url), state LOADED and a
            // message from StringDecoder, and no page is opened.
            callback?.accept(Envelope(PreviewRequest(params.url), AdState.LOADED, StringDecoder.decode(byteArrayOf(), 228)))
            return false
        }
        // The landing page reports later states through the callback. The method returns true once
        // the start is issued.
        AdLandingActivity.startActivity(context, params, callback)
        return true
    }


    /**
     * 同 startIfAllowed, 回调只传递状态
     */
    fun startIfAllowedWithState(context: Context, params: AdParams, forceOpen: Boolean = true, callback: ValueConsumer<AdState>? = null): Boolean {
        // A lambda is always passed, even when callback is null, so states are simply dropped when
        // no callback was given.
        return startIfAllowed(context, params, forceOpen) {
            callback?.accept(it.route)
        }
    }


    /**
     * 打开广告页面, 有可用广告或者forceOpen时直接打开, 否则回调并返回false
     *
     * @param context Context
     * @param orientation AdItem orientation
     * @param forceOpen true : 无广告也打开, false : 无广告不打开
     * @param callback 状态回调
     */
    fun startOrientationIfAllowedWithState(context: Context, orientation: String, forceOpen: Boolean = true, callback: ValueConsumer<AdState>? = null): Boolean {
        return startIfAllowedWithState(context, AdParams(orientation), forceOpen, callback)
    }


    /**
     * 直接打开广告页面, 回调只传递状态
     */
    fun startOrientationWithState(context: Context, orientation: String, callback: ValueConsumer<AdState>? = null): Boolean {
        // With forceOpen fixed to true, this always opens the page and returns true.
        return startOrientationIfAllowedWithState(context, orientation, true, callback)
    }


    /**
     * 按orientation打开广告页面, 有可用广告或者forceOpen时直接打开, 否则回调并返回false
     */
    fun startOrientationIfAllowed(context: Context, orientation: String, forceOpen: Boolean = true, callback: ValueConsumer<Envelope<PreviewRequest>>? = null): Boolean {
        return startIfAllowed(context, AdParams(orientation), forceOpen, callback)
    }


    /**
     * 按orientation直接打开广告页面
     */
    fun startOrientation(context: Context, orientation: String, callback: ValueConsumer<Envelope<PreviewRequest>>? = null): Boolean {
        // forceOpen is true here, so it never returns false.
        return startOrientationIfAllowed(context, orientation, true, callback)
    }


    /**
     * 请求广告, 有回调时带回调请求, 否则只预取
     */
    fun request(orientation: String, callback: ValueConsumer<Envelope<PreviewRequest>>? = null) {
        // With a callback, load results come back through it; without one, tryLoadDefault only
        // prefetches.
        if (callback != null) {
            AdManager.getInstance().tryLoad(orientation, callback)
        } else {
            AdManager.getInstance().tryLoadDefault(orientation)
        }
    }
}

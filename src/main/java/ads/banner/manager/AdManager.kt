/*
 * Acts as a single front object for ad requests. Each interface call is forwarded to the
 * RequestWrapper that get() returns, and compute() supplies that object as a new SessionGateway.
 * The convenience loaders build a PreviewRequest from a key and an optional scope, renderer, size
 * or delay. They then send it either through requestAd, which also passes every result to the
 * callbacks held by SdkConfig, or through the delegate's enqueue. Several paths first write a
 * decoded tag and message to TokenStore's log. Callers reach the one instance through getInstance,
 * since the constructor is private.
 */
package ads.banner.manager

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ads.api.CachedSupplier
import app.config.TokenStore
import app.host.AdHolder as AdConfig
import ads.banner.manager.handle.AdHandle
import app.holder.ActivityHolder
import app.holder.GroupHolder
import app.item.BaseDialogHelper
import app.item.Envelope
import app.model.descriptor.PreviewRequest
import app.ads.render.AdRenderer
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import com.u.boh.StringDecoder

class AdManager private constructor() : CachedSupplier<RequestWrapper>(), RequestWrapper {
    // 仅记录结果日志的回调
    private object LogAcceptor : ValueConsumer<Envelope<PreviewRequest>> {
        /**
         * Only logs the result. tryLoadDefault uses it when the caller has no callback of its own.
         */
        override fun accept(result: Envelope<PreviewRequest>) {
            TokenStore.instance.log(StringDecoder.decryptString(byteArrayOf(), 29), StringDecoder.decode(byteArrayOf(), 12) + result)
        }
    }

    override fun requestAd(
        request: PreviewRequest,
        adConfig: AdConfig,
        callback: ValueConsumer<Envelope<PreviewRequest>>
    ): AdHandle? {
        TokenStore.instance.log(
            StringDecoder.decryptString(byteArrayOf(), 242),
            StringDecoder.decryptString(byteArrayOf(), 72) + request
        )
        // 先通知调用方，再通知所有已注册的回调
        return get().requestAd(request, adConfig, ValueConsumer<Envelope<PreviewRequest>> { result ->
            callback.accept(result)
            // Global listeners run after the caller's callback, for every result. SdkConfig is
            // read again on each result, so listeners added after the request was made are still
            // reached. If callback.accept throws, none of them run.
            for (listener in SdkConfig.getInstance().callbacks) {
                listener.accept(result)
            }
        })
    }

    override fun release() {
        get().release()
    }

    override fun canShow(key: String): Boolean {
        return get().canShow(key)
    }

    /**
     * Logs the key before delegating. hasAd also goes through here, so its checks are logged too.
     */
    override fun getAdCount(key: String): Int {
        TokenStore.instance.log(
            StringDecoder.decode(byteArrayOf(), 15),
            StringDecoder.decode(byteArrayOf(), 10) + key
        )
        return get().getAdCount(key)
    }

    override fun reset() {
        get().reset()
    }

    /**
     * 在视图容器中展示广告
     */
    fun loadIntoView(
        key: String,
        container: ViewGroup,
        scope: LifecycleOwner,
        callback: ValueConsumer<Envelope<PreviewRequest>>
    ): AdHandle? {
        val request = PreviewRequest(key, scope)
        // The container is wrapped in GroupHolder and passed where an AdConfig is expected, so the
        // holder itself serves as the ad configuration.
        val renderer = GroupHolder(container)
        return requestAd(request, renderer, callback)
    }

    override fun prepareAd(context: Context, key: String): Resource<BaseDialogHelper> {
        TokenStore.instance.log(
            StringDecoder.decryptString(byteArrayOf(), 122),
            StringDecoder.decryptString(byteArrayOf(), 146) + key
        )
        return get().prepareAd(context, key)
    }


    fun loadWithOptions(
        key: String,
        adConfig: AdConfig,
        scope: LifecycleOwner? = null,
        renderer: AdRenderer? = null,
        width: Int = 320,
        height: Int = 0,
        callback: ValueConsumer<Envelope<PreviewRequest>>
    ): AdHandle? {
        // Width defaults to 320 and height to 0. Both are assigned after construction, so they
        // replace whatever the PreviewRequest constructor set.
        val request = PreviewRequest(key, scope, renderer)
        request.width = width
        request.height = height
        return requestAd(request, adConfig, callback)
    }

    /**
     * 使用自定义配置加载广告（带回调）
     *
     * @param key 广告位标识
     * @param adConfig 广告配置
     * @param scope 生命周期作用域
     * @param initializer 请求初始化器（用于自定义请求参数）
     * @param callback 加载结果回调
     * @return 广告句柄
     */
    fun loadWithCallback(
        key: String,
        adConfig: AdConfig,
        scope: LifecycleOwner,
        initializer: ValueConsumer<PreviewRequest>,
        callback: ValueConsumer<Envelope<PreviewRequest>>
    ): AdHandle? {
        val request = PreviewRequest(key, scope)
        // The initializer runs before requestAd, so any field it sets is already on the request
        // when it is logged and forwarded.
        initializer.accept(request)
        return requestAd(request, adConfig, callback)
    }

    /**
     * 按广告位标识获取广告（无配置）
     *
     * @param key 广告位标识
     * @param callback 加载结果回调
     */
    fun tryLoad(key: String, callback: ValueConsumer<Envelope<PreviewRequest>>): Boolean {
        TokenStore.instance.log(
            StringDecoder.decode(byteArrayOf(), 47),
            StringDecoder.decryptString(byteArrayOf(), 172) + key
        )
        // Calls the delegate's enqueue directly rather than this class's enqueue, so the key is
        // logged once, not twice. The SdkConfig listeners are not added on this path.
        return get().enqueue(PreviewRequest(key), callback)
    }

    /**
     * 使用仅记录日志的回调获取广告
     *
     * @param key 广告位标识
     */
    fun tryLoadDefault(key: String): Boolean {
        return tryLoad(key, LogAcceptor)
    }

    /**
     * 检查广告位的广告数量是否大于零
     *
     * @param key 广告位标识
     */
    fun hasAd(key: String): Boolean {
        // A count of 0 or less, for example 0 for an empty slot, gives false.
        return getAdCount(key) > 0
    }

    override fun clearAll() {
        get().clearAll()
    }

    override fun stop() {
        get().stop()
    }

    override fun resume() {
        get().resume()
    }

    override fun removeAd(key: String) {
        get().removeAd(key)
    }

    /**
     * 异步获取广告
     *
     * @param request 预览请求
     * @param callback 广告回调
     */
    override fun enqueue(
        request: PreviewRequest,
        callback: ValueConsumer<Envelope<PreviewRequest>>
    ): Boolean {
        TokenStore.instance.log(
            StringDecoder.decryptString(byteArrayOf(), 200),
            StringDecoder.decryptString(byteArrayOf(), 162) + request.name
        )
        return get().enqueue(request, callback)
    }

    /**
     * 加载广告到 Activity
     *
     * @param key 广告位标识
     * @param activity 目标 Activity
     * @param scope 生命周期作用域
     * @param callback 加载结果回调
     * @return 广告句柄
     */
    fun loadIntoActivity(
        key: String,
        activity: Activity,
        scope: LifecycleOwner,
        callback: ValueConsumer<Envelope<PreviewRequest>>
    ): AdHandle? {
        val request = PreviewRequest(key, scope)
        // ActivityHolder takes the AdConfig role here, just as GroupHolder does in loadIntoView.
        return requestAd(request, ActivityHolder(activity), callback)
    }

    /**
     * 延迟加载广告
     *
     * @param key 广告位标识
     * @param delayMs 延迟时间
     * @param callback 加载结果回调
     */
    fun loadWithDelay(
        key: String,
        delayMs: Long,
        callback: ValueConsumer<Envelope<PreviewRequest>>
    ): Boolean {
        TokenStore.instance.log(
            StringDecoder.decryptString(byteArrayOf(), 245),
            StringDecoder.decryptString(byteArrayOf(), 27) + key + StringDecoder.decryptString(byteArrayOf(), 69) + delayMs
        )
        // The delay is stored in the request's duration field rather than waited on here. The
        // Boolean returned is whatever the delegate's enqueue reports.
        return get().enqueue(
            PreviewRequest(key).apply { duration = delayMs },
            callback
        )
    }

    companion object {
        /**
         * Created on first access. Kotlin's lazy synchronizes by default, so concurrent first
         * calls to getInstance share one instance.
         */
        private val lazyInstance by lazy { AdManager() }

        /**
         * 获取 AdManager 单例实例
         *
         * @return AdManager 实例
         */
        @JvmStatic
        fun getInstance(): AdManager {
            return lazyInstance
        }

        @JvmField
        val TAG: String = StringDecoder.decryptString(byteArrayOf(), 161)
    }


    /**
     * Produces the delegate that get() hands out, and each call builds a new SessionGateway.
     */
    override fun compute(): RequestWrapper {
        return SessionGateway()
    }
}

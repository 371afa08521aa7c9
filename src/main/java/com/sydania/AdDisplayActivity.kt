/*
 * Shows a full-screen page that loads an ad into its container through AdManager and reports the
 * load state to a consumer supplied by the caller. The static startActivity stores that consumer
 * in a companion map keyed by url and then launches the page. readIntent reads PageParams, and
 * loadPage takes the consumer out of the map, so each url has at most one waiting consumer at a
 * time. Updates from the ad load drive the page: SHOWN hides the loading layout and marks the
 * params as loaded, while LOADED or CLOSED save the envelope and finish. onDestroy clears the
 * stored consumer and then hands it the final envelope.
 */
package com.sydania

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import app.binding.callback.ValueConsumer
import app.activity.tracker.view.PkcBinding as PageBinding
import ads.banner.manager.AdManager
import app.item.Envelope
import app.model.descriptor.AdState
import app.model.descriptor.PreviewRequest
import app.holder.GroupHolder
import app.log.TaggedLogger
import app.ads.ui.HomeActivity
import app.ads.core.ui.base.BaseActivity
import app.crypto.StoredValueHolder
import app.crypto.SystemBarHelper
import com.u.boh.StringDecoder.decryptString
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import kotlinx.android.parcel.Parcelize

/**
 * 广告展示页。
 *
 * 全屏页面，在独立容器中加载广告，并把加载状态回调给调用方。
 * 页面通过 [PageParams] 接收参数。
 *
 * 调用方式：
 * ```kotlin
 * AdDisplayActivity.startActivity(context, pageParams) { envelope ->
 *     // envelope: Envelope<PreviewRequest>，包含加载状态
 * }
 * ```
 */
class AdDisplayActivity : BaseActivity<PageBinding, HomeActivity>() {
    /**
     * The map in this companion is shared by every instance; an entry lives from startActivity
     * until loadPage removes it.
     */
    companion object {
        private val TAG = StringDecoder.decryptString(byteArrayOf(), 78)

        /**
         * 启动广告展示页面。
         * @param context 调用上下文
         * @param data 页面参数
         * @param result 加载结果回调
         */
        fun startActivity(
            context: Context,
            data: PageParams,
            result: ValueConsumer<Envelope<PreviewRequest>>?
        ) {
            // 判断该 url 是否已有等待中的回调
            if (cache[data.url] != null) {
                // 直接通知调用方
                if (result != null) {
                    // A second launch for a url that still has a waiting consumer gets an
                    // immediate envelope at once. It carries an empty PreviewRequest and the
                    // LOADED state, and no second page is started.
                    result.accept(Envelope(PreviewRequest(""), AdState.LOADED, decryptString(byteArrayOf(), 158)))
                }

                // 已存在，不再重复打开页面
                return
            }

            // 添加结果回调
            cache[data.url] = result

            // 跳转到页面
            val intent = Intent(context, AdDisplayActivity::class.java)
            intent.putExtra(StringDecoder.decryptString(byteArrayOf(), 129), data)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * 结果回调缓存，用于保证在页面销毁时仍能向上层返回加载结果。
         */
        private var cache: HashMap<String, ValueConsumer<Envelope<PreviewRequest>>?> = HashMap()

        @JvmField
        val EXTRA_PARAMS: String = StringDecoder.decryptString(byteArrayOf(), 158)
    }

    /** 页面参数 */
    private var params: PageParams? = null

    /** 结果回调 */
    private var resultCallback: ValueConsumer<Envelope<PreviewRequest>>? = null

    /** 待回传的加载结果 */
    private var pendingResult: Envelope<PreviewRequest>? = null

    /** 标记是否已经至少 resume 过 */
    private var resumed = false

    override fun getLayoutId(): Int {
        return R.layout.pkc
    }

    override fun createViewModel(): HomeActivity {
        return ViewModelProvider(this).get(HomeActivity::class.java)
    }

    override fun setupWindow() {
        // 隐藏系统栏
        SystemBarHelper.hideSystemBars(this.getWindow())

        // 隐藏Action bar
        this.getActionBar()?.hide()

        // 隐藏支持的Action bar
        this.getSupportActionBar()?.hide()

        // 设置背景色
        val color = params?.let { it.colorCode }
        // A colorCode of 0 means "not set", so the window keeps its theme background.
        if (color != null && color != 0) {
            this.getWindow()?.setBackgroundDrawable(ColorDrawable(color!!))
        }

        // 参数明确关闭时隐藏加载中页面
        if (params?.isCacheEnabled == false) {
            // Only an explicit false hides the loading layout; null params leave it visible.
            getBinding()
                .loadingLayout
                .setVisibility(View.GONE)
        }
    }

    /** 从 Intent 读取页面参数 */
    override fun readIntent(savedInstanceState: Bundle?) {
        val intent = this.getIntent()
        val params = intent
            .getParcelableExtra<Parcelable>(decryptString(byteArrayOf(), 212))
        // A missing extra, or one of another type, leaves params null, and loadPage then treats
        // the page as invalid.
        this.params = params as? PageParams
        loadPage()
    }

    /** 加载页面 */
    private fun loadPage() {
        val params = params
        val url = params?.let { it.url }
        // Missing params and an empty url both end the page before any ad request is made.
        if (params == null || url.isNullOrEmpty()) {
            TaggedLogger.log(StoredValueHolder.DEBUG, StringDecoder.decryptString(byteArrayOf(), 212), decryptString(byteArrayOf(), 104) + params + decryptString(byteArrayOf(), 223) + url + decryptString(byteArrayOf(), 33))
            // 操作无效，销毁界面
            finish()
            return
        }

        // 获取回调
        resultCallback = cache[params.url]
        // No consumer is found when no startActivity call registered one for this url, or when an
        // earlier loadPage already took it. Once one is found, it is removed from the map, so a
        // later startActivity for the same url opens a new page.
        if (resultCallback == null) {
            // 操作无效，销毁界面
            TaggedLogger.log(StoredValueHolder.DEBUG, StringDecoder.decryptString(byteArrayOf(), 8), StringDecoder.decryptString(byteArrayOf(), 191))
            finish()
            return
        }

        // 移除结果管理器中的结果回调
        cache.remove(params.url)

        // 调用接口加载广告
        AdManager.Companion.getInstance().loadWithCallback(url, GroupHolder(getBinding().adContainer), this,
            object : ValueConsumer<PreviewRequest> {
                // Configures the preview before it is rendered. It always sets a full native
                // renderer, and it adds the custom title and subtitle only when both are
                // non-empty.
                override fun accept(preview: PreviewRequest) {
                    // 设置渲染对象
                    preview.renderer = FullNativeRender()

                    // 判断是否需要设置自定义信息
                    val title = params.titleText
                    val subtitle = params.subtitleText
                    TaggedLogger.log(
                        StoredValueHolder.DEBUG,
                        StringDecoder.decryptString(byteArrayOf(), 95),
                        StringDecoder.decryptString(byteArrayOf(), 229) + title + decryptString(byteArrayOf(), 21) + subtitle
                    )
                    // For example, title "A" with a null subtitle adds nothing.
                    if (!title.isNullOrEmpty() && !subtitle.isNullOrEmpty()) {
                        preview.addParam(title, subtitle)
                    }
                }
            },
            object : ValueConsumer<Envelope<PreviewRequest>> {
                // Receives each load-state update and decides whether to forward it, keep the
                // page, or close it.
                override fun accept(result: Envelope<PreviewRequest>) {
                    val status = result.route
                    TaggedLogger.log(StoredValueHolder.DEBUG, decryptString(byteArrayOf(), 220), StringDecoder.decryptString(byteArrayOf(), 92) + result)

                    // 判断界面是否仍有效
                    if (this@AdDisplayActivity.isFinishing || this@AdDisplayActivity.isDestroyed) {
                        // Updates that arrive while finishing or after destruction are dropped;
                        // onDestroy still reports a result to the consumer.
                        return
                    }

                    // 判断状态
                    if (status == AdState.SHOWN) {
                        // 隐藏加载界面
                        getBinding()
                            .loadingLayout
                            .setVisibility(View.GONE)

                        // 标记已加载
                        params.isLoaded = true
                    } else if (status == AdState.LOADED || status == AdState.CLOSED) {
                        // 销毁界面
                        pendingResult = result
                        // The envelope is saved for onDestroy rather than forwarded here, so the
                        // caller receives this LOADED or CLOSED result only once.
                        finish()
                        return
                    }

                    // 回传给调用方
                    (resultCallback?.accept(result))
                }
            }
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs readIntent again, which also reruns loadPage.
        readIntent(null)
    }

    override fun onResume() {
        super.onResume()
        // The first onResume only sets resumed. A later onResume finishes the page while isLoaded
        // is not true, for example when the user leaves and returns during loading.
        if (params?.let { it.isLoaded } != true && this.resumed) {
            // 再次回到前台且广告尚未加载完成，则关闭当前界面
            finish()
        }

        // 标记已经 resume 过
        resumed = true
    }

    /** 页面就绪 */
    override fun onPageReady() {}

    /**
     * 销毁时回传加载结果，保证无论广告是否加载完成都能正确通知结果回调。
     */
    override fun onDestroy() {
        super.onDestroy()
        val callback = this.resultCallback
        // The field is cleared before the call, so one instance delivers to its consumer at most
        // once.
        this.resultCallback = null
        if (callback != null) {
            // The status text depends on whether a SHOWN update was ever received.
            val status = if (params?.let { it.isLoaded } == true) {
                decryptString(byteArrayOf(), 63)
            } else {
                StringDecoder.decryptString(byteArrayOf(), 180)
            }
            var result = this.pendingResult
            // If no LOADED or CLOSED envelope was saved, a fallback is built. It holds the url (or
            // "" when params is null), the LOADED state and the status text chosen above.
            if (result == null) {
                val url = params?.let { it.url } ?: ""
                val preview = PreviewRequest(url)
                result = Envelope(preview, AdState.LOADED, status)
            }
            callback.accept(result)
        }
    }

    /**
     * 页面参数封装类。
     *
     * @param url 加载广告使用的 url，同时作为回调缓存的键
     * @param isCacheEnabled 默认 true。`false` 时隐藏加载等待页面
     * @param isLoaded 是否已完成加载
     * @param titleText 自定义标题文本（可选）
     * @param subtitleText 自定义副标题（可选）
     * @param colorCode 背景色（Color Int，0 表示不设置）
     */
    @Parcelize
    data class PageParams(
        var url: String,
        var isCacheEnabled: Boolean = true,
        var isLoaded: Boolean = false,
        var titleText: String? = null,
        var subtitleText: String? = null,
        var colorCode: Int = 0
    ) : Parcelable
}

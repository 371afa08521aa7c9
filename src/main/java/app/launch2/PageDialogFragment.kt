package app.launch2

import ads.banner.manager.AdManager
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ads.nativead2.NativeAdRenderer
import app.base.view.BaseDialogFragment
import app.binding.callback.ValueConsumer
import app.config.AppConfig
import app.databinding.generated.DialogPageBinding
import app.foreground.ForegroundAware
import app.holder.GroupHolder
import app.item.Envelope
import app.model.descriptor.AdState
import app.model.descriptor.PreviewRequest
import app.util.LogUtils as Logger2
import app.report.StatusBarUtils
import app.util.codec.decryptString
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

/**
 * A full-screen dialog fragment that displays an ad page.
 *
 * It allows for configuring whether the ad can be closed and whether the dismiss area is shown.
 */
class PageDialogFragment : BaseDialogFragment() {

    /**
     * Configuration options for the dialog.
     *
     * @param url The URL of the ad page to load
     * @param cacheable If false, the page is only loaded when the ad manager already has the ad
     * @param closeable Whether the dialog can be closed by the user
     * @param dismissible Whether the dismiss area is shown
     */
    data class Options(
        val url: String,
        val cacheable: Boolean,
        val closeable: Boolean,
        val dismissible: Boolean
    ) {
        var title: String? = null
        var subtitle: String? = null
        var loading: Boolean = false
    }

    /**
     * Configuration for the dialog behavior. A dialog that the system recreates has none (and no callback):
     * its empty url dismisses it.
     */
    private var config: Options = Options(url = "", cacheable = true, closeable = false, dismissible = false)

    /**
     * Callback to handle the result of the dialog interaction.
     */
    private var resultCallback: ValueConsumer<Envelope<PreviewRequest>>? = null

    /**
     * Binding to the dialog layout.
     */
    private lateinit var binding: DialogPageBinding

    override fun getLayoutGravity(): Int = Gravity.CENTER_HORIZONTAL or Gravity.TOP

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getBackgroundDrawable(): Drawable {
        return ResourcesCompat.getDrawable(
            /* res = */ resources,
            /* id = */ android.R.color.transparent,
            /* theme = */ null
        )!!
    }

    override fun getTheme(): Int {
        return R.style.fda
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setDimAmount(0f)
        }
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        resultCallback?.accept(
            Envelope(
                route = AdState.LOADED,
                label = if (config.loading) {
                    StringDecoder.decode(byteArrayOf(), 214)
                } else {
                    decryptString(byteArrayOf(), 79)
                },
                payload = PreviewRequest(name = config.url)
            )
        )
        resultCallback = null
    }

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 213)

        /** The companion as SheetLauncher names it: the factory of the dialog. */
        val factory: Companion get() = this

        /**
         * Creates a new instance with the specified options and callback.
         *
         * @param options The configuration for the dialog
         * @param callback Callback to handle the result
         * @return A configured PageDialogFragment instance
         */
        @JvmStatic
        fun newInstance(
            options: Options,
            callback: ValueConsumer<Envelope<PreviewRequest>>): PageDialogFragment {
            val fragment = PageDialogFragment()
            fragment.config = options
            fragment.resultCallback = callback
            return fragment
        }

        /**
         * Creates a new instance with the specified URL and simple callback.
         *
         * @param url URL of the ad page to display
         * @param cacheable If false, the page is only loaded when the ad manager already has the ad;
         * also decides whether the dismiss area is shown
         * @param callback Simple callback that receives only the ad state
         * @return A configured PageDialogFragment instance
         */
        @JvmStatic
        fun newInstance(
            url: String,
            cacheable: Boolean = true,
            callback: ValueConsumer<AdState>
        ): PageDialogFragment {
            val options = Options(
                url = url,
                cacheable = cacheable,
                closeable = false,
                dismissible = cacheable
            )

            val resultCallback = ResultAdapter(callback = callback)
            return newInstance(options = options, callback = resultCallback)
        }

        /**
         * Handles the request passed back by the ad manager.
         *
         * @param fragment The dialog fragment
         * @param state The request
         */
        private fun handleResult(
            fragment: PageDialogFragment,
            state: PreviewRequest) {
            // Apply renderer
            state.renderer = NativeAdRenderer()

            // Apply decoration texts if available
            val title = fragment.config.title
            val subtitle = fragment.config.subtitle

            if (!title.isNullOrEmpty() && !subtitle.isNullOrEmpty()) {
                state.addParam(title, subtitle)
            }
        }

        /**
         * Handles the state of the dialog.
         *
         * @param fragment The dialog fragment
         * @param state The state
         */
        private fun handleState(fragment: PageDialogFragment, state: Envelope<PreviewRequest>) {
            Logger2.logDebug(decryptString(byteArrayOf(), 55), "${AppConfig.logTag()}"
                    + StringDecoder.decode(byteArrayOf(), 76)
                    + state)

            // Exit if activity has been finished or destroyed
            val activity = fragment.activity
            if (activity != null &&
                (activity.isFinishing ||
                activity.isDestroyed)) {
                fragment.dismissAllowingStateLoss()
                return
            }

            // Forward the result to the external callback
            fragment.resultCallback?.accept(state)

            // Handle specific ad states
            when (state.route) {
                AdState.SHOWN -> {
                    // Hide dismiss area and prepare UI
                    fragment.binding.dismissArea.visibility = View.GONE
                    fragment.config.loading = true
                    fragment.setupClickListeners()
                }
                AdState.LOADED, AdState.FAILED -> {
                    fragment.resultCallback = null
                    fragment.dismissAllowingStateLoss()
                }

                AdState.SKIPPED -> {
                    if (activity is ForegroundAware) {
                        activity.setForeground(false)
                    }
                }

                else -> {
                }
            }
        }

        /**
         * Handles the close button click.
         *
         * @param fragment The dialog fragment
         * @param view The clicked view
         */
        private fun onCloseClicked(fragment: PageDialogFragment, view: View) {
            Logger2.logDebug(
                StringDecoder.decode(byteArrayOf(), 83),
                decryptString(byteArrayOf(), 16))
            if (fragment.config.closeable) {
                // Set result code -2 and dismiss
                fragment.setResultCode(-2)
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Adapter to convert between different callback types.
     *
     * @param callback The callback to adapt
     */
    class ResultAdapter(private val callback: ValueConsumer<AdState>) :
        ValueConsumer<Envelope<PreviewRequest>> {
        /**
         * Passes the route of the envelope to the callback.
         *
         * @param t The result envelope
         */
        override fun accept(t: Envelope<PreviewRequest>) {
            callback.accept(t.route)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure the status bar for immersive experience
        dialog?.window?.let {
            StatusBarUtils.instance.setImmersive(it)
        }

        val url = config.url
        val cacheable = config.cacheable
        Logger2.logDebug(
            StringDecoder.decode(byteArrayOf(), 80),
            "${decryptString(byteArrayOf(), 4)}$url${StringDecoder.decode(byteArrayOf(), 44)}$cacheable"
        )

        // Determine if we should attempt to load the ad
        var shouldLoad = true

        // Validate URL
        if (url.length == 0) {
            Logger2.logDebug(
                StringDecoder.decode(byteArrayOf(), 191),
                decryptString(byteArrayOf(), 116)
            )
            shouldLoad = false
        } else if (!cacheable && !AdManager.getInstance().hasAd(key = url)) {
            Logger2.logDebug(
                StringDecoder.decode(byteArrayOf(), 42),
                decryptString(byteArrayOf(), 208)
            )
            AdManager.getInstance().tryLoadDefault(key = url)
            shouldLoad = false
        }

        // Either load the content or dismiss the dialog
        if (shouldLoad) {
            loadPage(url)
        } else {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Creates and returns the content binding for the fragment view.
     */
    override fun onCreateContentBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?): ViewDataBinding? {
        // Inflate the dialog layout
        binding = DialogPageBinding.inflate(inflater, parent, false)

        // Configure visibility of the dismiss area based on configuration
        if (config.dismissible) {
            binding.dismissArea.visibility = View.VISIBLE
        } else {
            binding.dismissArea.visibility = View.GONE
        }

        return binding
    }

    /**
     * Called when the fragment's view is being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets up click listeners for the fragment's UI elements.
     */
    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener { view ->
            onCloseClicked(fragment = this, view = view)
        }
    }

    /**
     * Loads the page content based on the specified URL.
     *
     * @param url URL of the ad page to load
     */
    private fun loadPage(url: String) {
        // Create appropriate holder for the container
        val holder = GroupHolder(binding.adContainer)

        // Load the ad with the AdManager
        AdManager.getInstance().loadWithCallback(
            key = url,
            adConfig = holder,
            scope = this,

            initializer = { state ->
                handleResult(fragment = this, state = state)
            },

            // Handle state changes
            callback = { state ->
                handleState(fragment = this, state = state)
            }
        )
    }
}

/*
 * Shows a splash ad over the activity content and reports how it ended through an Observable<Int>.
 * observeRoute adds the fragment through a lazily built IntFragmentObservable and returns its
 * stream. When the activity is created, a 5-second timer starts and SdkConfig's primaryLiveData is
 * observed. A successful state cancels the timer and loads the ad into adContainer, whose events
 * are mapped to result codes. The ERROR, FAILED and setup-failure paths also remove the fragment,
 * while timeout and FINISHED only emit.
 */
package app.ui.ad2

import ads.banner.manager.AdManager
import ads.banner.manager.SdkConfig
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.view.IntFragmentObservable
import app.binding.callback.AdLiveResult
import app.binding.layout2.AnalyticsLogger
import app.item.Envelope
import app.binding.DebugLog
import app.model.descriptor.AdState
import app.ui.base.BindingFragment
import app.ui.binding.ImageBindingBase
import app.ui.timer.ScopedTimer
import app.ui.view.removeFromParent
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * Splash ad fragment placed over `android.R.id.content`.
 *
 * Loads an ad into the container via [AdManager]; a 5-second timer emits `-3`
 * unless an ad state arrives first.
 *
 * ## Result codes
 * | Constant | Emitted when                              |
 * |----------|-------------------------------------------|
 * | `-1`     | The ad reports [AdState.FINISHED]         |
 * | `-2`     | The ad reports [AdState.ERROR]            |
 * | `-3`     | Setup or ad load failed, or timed out     |
 *
 * ## Binding
 * Binds to [ImageBindingBase].
 */
class SplashAdFragment : BindingFragment<ImageBindingBase>() {
    companion object {
        @JvmStatic
        fun getInstance(): SplashAdFragment {

            // No arguments are stored; the empty Bundle is still set, so arguments is non-null.
            val args = Bundle()

            val fragment = SplashAdFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun onAdState(result: AdLiveResult<*>) {

        // Any state, success or failure, cancels the timer, so onTimeout should not add a -3 after
        // a state has arrived.
        timer?.cancel()

        if (result.isSuccess()) {
            loadAd()
        } else {
            router.emitResult(-3)
            dismissSelf()
        }
    }

    private fun dismissSelf() {
        // parentFragmentManager throws when the fragment is not attached. The catch turns that
        // into null, so dismissal then does nothing.
        val fragmentManager = try {
            parentFragmentManager
        } catch (exception: Exception) {
            null
        }
        fragmentManager?.beginTransaction()?.apply {
            remove(this@SplashAdFragment)
            // commitAllowingStateLoss lets the removal run even after the activity has saved its
            // state, but the removal may be lost if that state is restored.
            commitAllowingStateLoss()
        }
    }

    private var timer: ScopedTimer.Handle? = null

    /**
     * Only emits -3; unlike ERROR or FAILED, it leaves the fragment in place.
     */
    private fun onTimeout() {
        DebugLog.Log2.debug(decryptString(byteArrayOf(), 226).toString())
        router.emitResult(-3)
    }

    private fun loadAd() {
        AdManager.getInstance().loadIntoView(
            decryptString(byteArrayOf(), 119), binding.adContainer, viewLifecycleOwner
        ) { onAdEvent(it) }
    }

    private fun onAdEvent(envelope: Envelope<*>) {
        val route = envelope.route

        DebugLog.Log2.debug(StringDecoder.decodeString(byteArrayOf(), 110) + route)

        when (route) {

            AdState.LOADED -> {
                // ColorDrawable(-1) is opaque white (0xFFFFFFFF). The placeholder image is
                // detached so the loaded ad shows in its place.
                binding.adContainer.background = (ColorDrawable(-1))
                binding.placeholderImage.removeFromParent()
            }
            // -1 equals Activity.RESULT_OK, so PermissionHelper reads this as success; dismissSelf
            // is not called here.
            AdState.FINISHED -> router.emitResult(-1)

            AdState.ERROR -> {
                DebugLog.Log2.fatal(StringDecoder.decodeString(byteArrayOf(), 214).toString())
                router.emitResult(-2)
                dismissSelf()
            }
            AdState.FAILED -> {
                router.emitResult(-3)
                dismissSelf()
            }
            else -> {}
        }
    }

    /**
     * Lazy, so the same instance serves observeRoute's returned stream and every later emitResult
     * call.
     */
    private val router: IntFragmentObservable by lazy {
        IntFragmentObservable(this)
    }

    private fun observeState() {
        // Tied to viewLifecycleOwner: updates stop when the view is destroyed, and a value the
        // LiveData already holds is delivered once the view becomes active.
        SdkConfig.getInstance().primaryLiveData.observe(viewLifecycleOwner) {
            onAdState(it)
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ImageBindingBase {

        // attachToParent is false because the fragment manager adds the returned view itself.
        return ImageBindingBase.inflate(inflater, group, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        AnalyticsLogger.sendMessage(decryptString(byteArrayOf(), 155))

        // The timer starts before observeState, so even an immediately delivered state finds a
        // handle to cancel. After 5000 ms it calls onTimeout within fragmentScope.
        timer = ScopedTimer(fragmentScope).start(5000L) { onTimeout() }

        observeState()
    }

    fun observeRoute(manager: FragmentManager): Observable<Int> {
        // Replaces the content of android.R.id.content with this fragment under a tag and returns
        // the router's Observable<Int>.
        return router.replace(manager, android.R.id.content, StringDecoder.decodeString(byteArrayOf(), 82), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}

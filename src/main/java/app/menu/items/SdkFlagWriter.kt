/*
 * Shows a non-cancelable agreement dialog whose text comes from an activity-scoped view model,
 * with clickable links in its title and footer. Tapping the root layout plays an animation and,
 * half a second later, logs an event, sets result -1, writes one shared timestamp to two stores,
 * shuts down the navigation dispatcher and dismisses. The action button instead logs a different
 * event, sets result -2 and dismisses at once. The dialog height is derived from the screen width.
 */
package app.menu.items

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.view.BaseDialogFragment
import app.binding.layout2.AnalyticsLogger
import app.binding.layout2.PreferenceAccess
import O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.NavigationDispatcher
import app.storage.SettingsStore
import app.ui.base.ScreenDimens
import app.ui.binding.LottieScreenBinding
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SdkFlagWriter : BaseDialogFragment() {

    companion object {
        /**
         * The fragment is created with an empty arguments bundle, so it reads no arguments.
         */
        @JvmStatic
        fun newInstance(): SdkFlagWriter {
            val args = Bundle()
            val fragment = SdkFlagWriter()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: LottieScreenBinding

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; lazy,
     * so requireActivity runs only on first use in onActivityCreated, after attachment.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The lateinit binding is set here; onActivityCreated and the animation code rely on this
        // having run first.
        binding = LottieScreenBinding.inflate(inflater, container, false)

        binding.rootLayout.setOnClickListener { onPrimaryClick(this, it) }
        binding.actionButton.setOnClickListener { onSecondaryClick(this, it) }

        return binding
    }

    override fun getDialogHeight(): Int {
        // Height scales with width: a 1080 px wide screen gives 1080 × 0.86 = 928.8, rounded to
        // 929.
        return (ScreenDimens.instance.screenWidth * 0.86f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is bound to the layout before its text is loaded.
        binding.setItem(viewModel)
        viewModel.loadAllText()

        // Without a movement method, links inside these texts would not respond to taps.
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        AnalyticsLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 221),
            mapOf(StringDecoder.decode(byteArrayOf(), 21) to StringDecoder.decode(byteArrayOf(), 198))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not dismiss the dialog, leaving the two click handlers
        // as the exits.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onPrimaryClick(fragment: SdkFlagWriter, view: View) {
        fragment.playAnimationAndDismiss()
    }

    private fun onSecondaryClick(fragment: SdkFlagWriter, view: View) {
        AnalyticsLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 185),
            mapOf(decryptString(byteArrayOf(), 55) to StringDecoder.decode(byteArrayOf(), 50))
        )
        // -2 marks this exit, distinct from the -1 set in recordAndDismiss.
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }

    private fun recordAndDismiss() {
        AnalyticsLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 219),
            mapOf(StringDecoder.decode(byteArrayOf(), 68) to decryptString(byteArrayOf(), 200))
        )
        setResultCode(-1)
        // One timestamp is read once and written to both stores, so their values match.
        val currentTimestamp = System.currentTimeMillis()
        SettingsStore.getInstanceLazy().setLastUpdateTime(currentTimestamp)
        PreferenceAccess.INSTANCE.setSavedTime(currentTimestamp)
        NavigationDispatcher.instance.shutdown()
        dismissAllowingStateLoss()
    }

    // Plays the animation, then records the result once it has had time to show.
    private fun playAnimationAndDismiss() {
        dialogScope().launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            // The delay suspends the coroutine without blocking the main thread, so the animation
            // keeps playing.
            delay(500)
            recordAndDismiss()
        }
    }
}

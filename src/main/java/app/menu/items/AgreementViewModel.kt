/*
 * Builds three clickable texts for a screen to observe: privacy, policy and terms, each held in
 * its own LiveData. loadAllText fills all three. The policy and terms texts come from string
 * resources and pass through applyLinks. applyLinks finds two phrases and attaches spans whose
 * clicks send an analytics message and then share an error log or a debug log. The privacy text
 * ends with the app name, which is marked with a PlainLinkSpan.
 */
package app.menu.items

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.binding.layout2.AnalyticsLogger
import app.binding.layout2.SdkEntry
import app.binding.util.ThemeUtils
import app.report.ShareActions
import app.ui.base.AppContext
import app.util.codec.decryptString
import com.app.viewmodel.BaseViewModel
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

class AgreementViewModel:
    BaseViewModel() {

    /**
     * Underlined span in the theme's accent colour that runs its callback on click.
     */
    class LinkSpan(private val function:() -> Unit):
        ClickableSpan() {
        override fun onClick(widget: View) {
            if (widget is TextView) {
                val textView:TextView = widget
                // A highlight colour of 0 is transparent, so no tap background is drawn over the
                // link.
                textView.highlightColor = 0
            }
            function()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ThemeUtils.getAccentColor(AppContext.shared.getContext())
            ds.isUnderlineText = true
        }
    }
    /**
     * Like LinkSpan, but it keeps the view's highlight, and its colour falls back to the paint's
     * link colour.
     */
    class PlainLinkSpan(private val function:() -> Unit):
        ClickableSpan() {
        override fun onClick(widget: View) {
            function()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // the colour's hidden text does not decode to a colour here: the default link colour stays
            ds.color = runCatching { Color.parseColor(decryptString(byteArrayOf(), 13)) }.getOrDefault(ds.linkColor)
            ds.isUnderlineText = true
        }
    }
    private fun addPlainLink(
        builder:SpannableStringBuilder,
        link:String,
        function:() -> Unit
    ): Unit {
        // indexOf marks only the first match: "Abc" in "x Abc Abc" spans 2 to 5, and the second
        // copy stays plain.
        val str = builder.indexOf(link)
        // A missing phrase leaves the text without that link instead of failing.
        if (str == -1) return
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        builder.setSpan(
            PlainLinkSpan(function),
            str,
            str + link.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun addLink(
        builder:SpannableStringBuilder,
        link:String,
        function:() -> Unit
    ): Unit {
        val str = builder.indexOf(link)
        if (str == -1) return
        builder.setSpan(
            LinkSpan(function),
            str,
            str + link.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun loadPrivacyText(): Unit {
        val part2 = decryptString(byteArrayOf(), 100)
        val text = part2 + SdkEntry.appName
        val builder = SpannableStringBuilder(text)
        // The name is searched from the start, so a copy inside the prefix would take the span
        // instead.
        addPlainLink(builder, SdkEntry.appName.toString()) { }
        // The LiveData value setter must run on the main thread.
        this.privacyText.value = builder
    }
    fun loadPolicyText(): Unit {
        val c78 = AppContext.shared.getText3(R.string.c78)
        val builder = applyLinks(c78)
        this.policyText.value = builder
    }

    /**
     * Public and shared by the policy and terms texts, so both get the same two links and actions.
     */
    fun applyLinks(text: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        val outsideText = decryptString(byteArrayOf(), 127)
        addLink(builder, outsideText) {
            // The analytics message is sent before the log share starts.
            AnalyticsLogger.instance.sendMessage(StringDecoder.decode(byteArrayOf(),170))
            ShareActions.sendErrorLog()
        }

        val logs = StringDecoder.decode(byteArrayOf(), 117)
        addLink(builder, logs) {
            AnalyticsLogger.instance.sendMessage(StringDecoder.decode(byteArrayOf(),50))
            ShareActions.sendDebugLog()
        }

        return builder
    }

    fun loadTermsText(): Unit {
        val e67 = AppContext.shared.getText3(R.string.e67)
        val builder = applyLinks(e67)
        this.termsText.value = builder
    }

    /**
     * Each loader writes only its own LiveData, so the call order does not change the results.
     */
    fun loadAllText() {
        this.loadPrivacyText()
        this.loadPolicyText()
        this.loadTermsText()
    }

    val privacyText = MutableLiveData<CharSequence>()
    val policyText = MutableLiveData<CharSequence>()
    val termsText = MutableLiveData<CharSequence>()

    fun reset() {
    }
}

/*
 * Builds a settings list: the fragment inflates its binding, connects a switch to a stored
 * preference, and loads three items whose subtitles are computed asynchronously. Each item derives
 * from SuspendingItem, which reads the current config, extracts a source from it and then builds
 * its text. SourceBackedItem fixes that source to the config's settings. The binding has to be
 * assigned in createBinding before getRecyclerView or bindSwitch run, because both read the
 * lateinit field.
 */
package app.debug.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import app.ads.config.AppConfig
import app.binding.layout2.SdkEntry
import app.binding.layout2.layout.SettingsBinding
import O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.prefs.PrefsStore
import app.config7.BookConfig
import app.config7.ConfigReader
import app.timer.store.TimeTracker
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

class SettingsFragment : ItemListFragment() {

    /**
     * Assigned only inside createBinding; reading it before that throws because it is lateinit.
     */
    lateinit var binding: SettingsBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getRecyclerView() = binding.recyclerView

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        SettingsBinding.inflate(inflater, parent, false).also {
            binding = it
            // Runs right after binding is assigned, so the switch shows the stored preference as
            // soon as the view exists.
            bindSwitch()
        }

    private fun onSwitchToggled(v: CompoundButton, isChecked: Boolean) {
        PrefsStore.instance.isHintShown = isChecked
    }
    fun bindSwitch() {
        // The checked state is set before the listener is attached, so this initial sync does not
        // write the preference back.
        binding.toggleSwitch.isChecked = PrefsStore.instance.isHintShown
        binding.toggleSwitch.setOnCheckedChangeListener (::onSwitchToggled)
    }

    abstract class SuspendingItem<F>(label: CharSequence) : LoadableItem(label) {

        /**
         * Supplies the value that fetchSubtitle passes on to buildText.
         */
        abstract fun extractSource(cfg: BookConfig): F

        abstract suspend fun buildText(cfg: BookConfig, source: F): CharSequence

        // Shows a fallback text when no config or no source is available
        override suspend fun fetchSubtitle(): CharSequence {
            // The config is checked first, and the source is extracted only once a config exists.
            val cfg = ConfigReader.config ?: return decryptString(byteArrayOf(), 239)
            val source = extractSource(cfg) ?: return StringDecoder.decode(byteArrayOf(), 218)

            return buildText(cfg, source)
        }
    }

    abstract class SourceBackedItem(label: CharSequence) : SuspendingItem<AppConfig>(label) {
        override fun extractSource(cfg: BookConfig): AppConfig = cfg.settings
    }

    /**
     * Its subtitle is the settings' animStyles value turned into a string.
     */
    class ToggleStatusItem : SourceBackedItem(decryptString(byteArrayOf(), 7)) {
        override suspend fun buildText(cfg: BookConfig, source: AppConfig): CharSequence =
            source.animStyles.toString() + ""
    }

    /**
     * Its subtitle is the SDK flag's current value, shown as true or false.
     */
    class VersionItem : SourceBackedItem(decryptString(byteArrayOf(), 143)) {
        override suspend fun buildText(cfg: BookConfig, source: AppConfig): CharSequence =
            SdkEntry.isFlagEnabled().toString()
    }

    class DateItem : SourceBackedItem(StringDecoder.decode(byteArrayOf(), 202)) {

        fun formatDate(time: Long): String {
            val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 134))
            val date = Date(time)
            return sdf.format(date)
        }

        override suspend fun buildText(cfg: BookConfig, source: AppConfig): CharSequence {
            // The subtitle is the tracker's current active entry, turned into text with toString.
            val entry = TimeTracker.getInstance().getActiveEntry()
            return entry.toString()
        }
    }

    /**
     * Items are added in this order, so the list shows the version item, then toggle status, then
     * the date item.
     */
    override suspend fun loadItems() = arrayListOf<Item>().apply {
        attachItem(this, VersionItem())
        attachItem(this, ToggleStatusItem())
        attachItem(this, DateItem())
    }

    companion object Factory {
        @JvmStatic
        fun newInstance() = SettingsFragment().apply {
            // Gives the new fragment an empty arguments bundle.
            arguments = Bundle().apply {
            }
        }
    }
}

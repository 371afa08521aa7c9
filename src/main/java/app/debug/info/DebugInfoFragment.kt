/*
 * Shows the debug hub's switch and buttons. The switch is bound both ways to the view model's
 * enabled state, and the buttons open child dialogs or call the view model. When the view is
 * created, it asks the view model to refresh that state.
 */
package app.debug.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.view.BaseDialogFragment
import com.mqa.jdsjzh.R
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch

/**
 * The debug hub PromptDialogTask opens once the key was accepted: the debug switch (the marker
 * SdkFlagWriter reads) and the debug pages that SettingsViewModel and the list fragments serve.
 */
class DebugInfoFragment : BaseDialogFragment() {

    /**
     * Created on first access and scoped to this fragment, so every handler below shares one view
     * model.
     */
    private val viewModel: SettingsViewModel by lazy { ViewModelProvider(this)[SettingsViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.debug_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val switch = view.findViewById<CompoundButton>(R.id.debug_marker_switch)
        viewModel.getEnabledState().observe(viewLifecycleOwner) { switch.isChecked = it }
        // Setting isChecked from the observer fires this listener too; the comparison stops that
        // echo from writing the same value back and applying it again.
        switch.setOnCheckedChangeListener { _, checked ->
            if (viewModel.getEnabledState().value != checked) {
                viewModel.getEnabledState().value = checked
                viewModel.applySavedState()
            }
        }
        view.findViewById<View>(R.id.debug_app_info).setOnClickListener {
            // The subscription only opens the page; its emitted values are dropped.
            ItemListFragment2.newInstance().showObservable(childFragmentManager, ItemListFragment2.TAG).subscribeBy(onNext = { })
        }
        view.findViewById<View>(R.id.debug_config_time).setOnClickListener {
            SettingsFragment.newInstance().showObservable(childFragmentManager, SETTINGS_TAG).subscribeBy(onNext = { })
        }
        view.findViewById<View>(R.id.debug_assets).setOnClickListener(viewModel::showPicker)
        view.findViewById<View>(R.id.debug_refresh_config).setOnClickListener { viewModel.loadSettings() }
        view.findViewById<View>(R.id.debug_clear_cache).setOnClickListener { viewModel.clearCache() }
        // Launched on the view lifecycle's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.refreshState() }
    }

    companion object {
        const val SETTINGS_TAG = "debug_settings"
    }
}

package app.ui.host

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.binding.layout2.SdkEntry
import app.debug.info.PromptDialogTask
import app.deviceinfo.provider.ProviderHolder

/**
 * What the settings list (app.entry.dialog.DialogHelper) asks of the app: the version shown after the app name and
 * the debug unlock on taps of the title, as SettingsFragment's version row has them, and the device identity service
 * that the start hook put in [ProviderHolder]: its token, start, stop (mode 0) and refresh (its cache dropped).
 * Without that service the token is empty and the actions do nothing.
 */
object ActivityFacade {
    private var unlockTask: PromptDialogTask? = null
    private var unlockActivity: AppCompatActivity? = null

    fun getVersion(): String = SdkEntry.getVersion()

    /** One more tap towards the debug unlock prompt of this activity (the taps are counted per activity). */
    fun checkActivity(activity: AppCompatActivity) {
        if (unlockActivity !== activity || unlockTask == null) {
            unlockActivity = activity
            unlockTask = PromptDialogTask(activity)
            activity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_DESTROY && unlockActivity === source) {
                    unlockActivity = null
                    unlockTask = null
                }
            })
        }
        unlockTask?.run()
    }

    fun getToken(): String = ProviderHolder.provider.getProvider()?.getToken() ?: ""

    fun startService() {
        ProviderHolder.provider.getProvider()?.startService()
    }

    fun stopService() {
        ProviderHolder.provider.getProvider()?.setMode(0)
    }

    fun refresh() {
        ProviderHolder.provider.getProvider()?.clearCache()
    }
}

package app.binding.layout2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config7.ConfigReader
import app.binding.callback.DeviceInfoProvider
import app.ui.base.AppContext

/**
 * The app's SDK entry: holds the device info and channel it was set up with, and remembers the channel
 * and the first set-up time across starts.
 */
object SdkEntry {

    private const val PREFS = "sdk_entry"
    private const val KEY_CHANNEL = "channel"
    private const val KEY_FIRST_TIME = "first_time"
    private const val KEY_FLAG = "flag"
    private const val KEY_LAUNCH_TIME = "launch_time"

    private var application: Application? = null
    private var deviceInfo: DeviceInfoProvider? = null
    private var channel: String = ""

    private val prefs: SharedPreferences
        get() = (application ?: AppContext.getApplication()).getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Sets the entry up again on a later start. */
    @JvmStatic
    fun setup(application: Application, info: DeviceInfoProvider, channel: String) {
        this.application = application
        this.deviceInfo = info
        this.channel = channel
        prefs.edit().putString(KEY_CHANNEL, channel).apply()
    }

    /** Sets the entry up on the first start and records its time. */
    @JvmStatic
    fun initializeSdk(application: Application, info: DeviceInfoProvider, channel: String) {
        setup(application, info, channel)
        if (!prefs.contains(KEY_FIRST_TIME)) {
            prefs.edit().putLong(KEY_FIRST_TIME, System.currentTimeMillis()).apply()
        }
    }

    /** Records the time of this launch, once the deferred start work runs. */
    @JvmStatic
    fun launchDeferred() {
        prefs.edit().putLong(KEY_LAUNCH_TIME, System.currentTimeMillis()).apply()
    }

    fun isInitialized(): Boolean = deviceInfo != null

    /** The channel the last start was set up with. */
    @JvmStatic
    fun getSavedVersion(): String = prefs.getString(KEY_CHANNEL, "") ?: ""

    @JvmStatic
    fun getChannel(): String = channel

    /** The app's label, as the consent texts name the app. */
    @JvmStatic
    val appName: CharSequence
        get() = (application ?: AppContext.getApplication()).let { it.packageManager.getApplicationLabel(it.applicationInfo) }

    @JvmStatic
    fun getPackageName(): String = (application ?: AppContext.getApplication()).packageName

    @JvmStatic
    fun getDeviceInfoProvider(): DeviceInfoProvider = deviceInfo!!

    @JvmStatic
    fun getOaid(): String = deviceInfo?.oaid ?: ""

    @JvmStatic
    fun getSerialNumber(): String = deviceInfo?.serialNumber ?: ""

    @JvmStatic
    fun getAppId(): String = deviceInfo?.appId ?: ""

    @JvmStatic
    fun getVersion(): String = deviceInfo?.version ?: ""

    @JvmStatic
    fun getManufacturer(): String = deviceInfo?.manufacturer ?: ""

    /** A value of the server's config, by key. */
    @JvmStatic
    fun getDeviceProperty(key: String): String = ConfigReader.getString(key)

    /** Whether the device has a connected network now. */
    @JvmStatic
    fun getNetworkState(): LiveData<Boolean> {
        val manager = (application ?: AppContext.getApplication()).getSystemService(ConnectivityManager::class.java)
        return MutableLiveData(manager?.activeNetworkInfo?.isConnected == true)
    }

    fun getStoredTimestamp(): Long = prefs.getLong(KEY_FIRST_TIME, 0L)

    /** The session-block flag; nothing in the app sets it, so it stays off unless stored. */
    @JvmStatic
    fun isFlagEnabled(): Boolean = prefs.getBoolean(KEY_FLAG, false)
}

/*
 * Supplies device and session identifiers to the BaseAppInfo contract and reports readiness
 * through a LiveData. The first call to init stores the context, starts the lazy initializer and
 * registers two observers. From then on, SDK string callbacks refresh primaryId and secondaryId,
 * and user updates from AccountRepository both feed readyLiveData. Each path posts only while the
 * current value is null or false, so once it reads true neither path posts again. Before init, the
 * OAID, device id, display name and user id getters log and return a fixed decoded fallback
 * instead of reading DeviceInfo.
 */
package app.deviceid

import app.analytics.core.AnalyticsHub
import app.bootstrap.AppInitializer
import ad.fullscreen.AppContextHolder
import app.binding.layout2.AnalyticsLogger
import app.deviceinfo.provider.BaseAppInfo
import app.eventlog.config.SdkManager
import app.binding.DebugLog
import app.network.model.AdResponse
import O00.oOOo0oo0.oo0OO0o0.oOooOO.binding.RouteParams
import app.route.list.DataProvider
import app.util.codec.decryptString
import account.session.AccountRepository
import com.bridemex.device.DeviceInfo
import com.u.boh.StringDecoder

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.concurrent.atomic.AtomicBoolean

class DeviceIdentityProvider : BaseAppInfo() {

    private var appContext: Context? = null
    /**
     * Set only by the first init call; the gated getters check it to choose between DeviceInfo and
     * the fallback.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Returned as-is by getUpdateState, so callers receive the mutable instance and can also post
     * to it.
     */
    private val readyLiveData = MutableLiveData<Boolean>()
    /**
     * Both ids stay empty until the first config callback, and getServerUrl and getBuildType
     * return them unchanged, so early callers get empty strings.
     */
    private var primaryId = ""
    private var secondaryId = ""

    override fun init(context: Context) {
        // compareAndSet turns repeated or concurrent calls into no-ops, so the observers are
        // registered once and the context passed to later calls is ignored.
        if (!initialized.compareAndSet(false, true)) return
        appContext = context

        AnalyticsLogger.instance.sendMessage(decryptString(byteArrayOf(), 133))

        AppInitializer.instance.getLazy().init(context)
        registerObservers()

    }

    override fun getOaid(): String {
        if (!initialized.get()) {
            DebugLog.Log2.debugFormat(decryptString(byteArrayOf(), 27), StringDecoder.decode(byteArrayOf(), 244))
            return decryptString(byteArrayOf(), 94)
        }
        return DeviceInfo.getStoredOaid()
    }

    override fun getChannel(): String = DeviceInfo.getDeviceId4()

    override fun getDeviceId(): String {
        if (!initialized.get()) {
            DebugLog.Log2.debugFormat(StringDecoder.decode(byteArrayOf(), 215), decryptString(byteArrayOf(), 12))
            return StringDecoder.decode(byteArrayOf(), 52)
        }
        // A null stored id becomes an empty string, whereas the pre-init path returns the decoded
        // fallback instead.
        return DeviceInfo.getStoredId() ?: ""
    }

    override fun getDisplayName(): String {
        if (!initialized.get()) {
            DebugLog.Log2.debugFormat(decryptString(byteArrayOf(), 194), decryptString(byteArrayOf(), 230))
            return StringDecoder.decode(byteArrayOf(), 86)
        }
        // An exception is treated like an empty name. For example, a throw, null or "" all fall
        // through to getHashId.
        val name = try { DeviceInfo.getDeviceId2() } catch (e: Exception) { "" }
        return if (name.isNullOrEmpty()) DeviceInfo.getHashId() else name
    }

    override fun getServerUrl(): String = primaryId

    override fun getBuildType(): String = secondaryId

    override fun getToken(): String = AppContextHolder.getInstance().getToken()

    override fun getUserId(): String {
        if (!initialized.get()) {
            DebugLog.Log2.debugFormat(decryptString(byteArrayOf(), 221), StringDecoder.decode(byteArrayOf(), 198))
            return StringDecoder.decode(byteArrayOf(), 121)
        }
        return DeviceInfo.getHashId()
    }

    override fun getLaunchCount(): Int = DeviceInfo.getNetworkType()

    override fun clearCache() = Unit

    /**
     * Comes from the lazy initializer, so it is separate from the readiness posted to
     * readyLiveData.
     */
    override fun getLoginState(): LiveData<Boolean> = AppInitializer.instance.getLazy().observeState()

    override fun getUpdateState(): MutableLiveData<Boolean> = readyLiveData

    override fun attachActivity(activity: Activity) = Unit

    override fun startService() {
        AnalyticsHub.getInstance().init()
    }

    override fun bindActivity(activity: Activity) = Unit

    override fun setChannelName(channelName: String) {
        SdkManager.obtainInstance().setAccountId(channelName)
    }

    override fun setMode(mode: Int) {
        AnalyticsHub.getInstance().setActiveFlag(mode)
    }

    override fun detachActivity(activity: Activity) = Unit

    // --- Internal ---

    private fun registerObservers() {
        // Every string callback triggers a full refresh, whatever its key.
        SdkManager.obtainInstance().addStringCallback { key, value ->
            onConfigChanged(key, value)
        }
        // Nothing in this class removes this forever observer, so updates keep arriving after
        // registration.
        AccountRepository.observeUser()
            .observeForever { response -> updateReadyState(response) }
    }

    // Posts the repository's login flag unless readiness is already true
    private fun updateReadyState(response: AdResponse?) {
        val isLoggedIn = AccountRepository.isLoggedIn(response)
        DebugLog.Log2.warnMessage(decryptString(byteArrayOf(), 36) + isLoggedIn)

        // value holds the last dispatched value, so a post that is still pending is not seen by
        // this check.
        if (readyLiveData.value == null || readyLiveData.value == false) {
            readyLiveData.postValue(isLoggedIn)
        }
    }

    // Called back by SdkManager; refreshes the stored values and reports readiness
    private fun onConfigChanged(key: String, value: String) {
        // Both ids are reread from DeviceInfo on each callback, and the key and value passed in
        // are not used.
        primaryId = DeviceInfo.getPermissionGatedValue() ?: ""
        secondaryId = DeviceInfo.readSavedValueTwo() ?: ""

        // True only when primaryId is non-empty and differs from both decoded strings. For
        // example, "" gives false.
        val hasInstances = primaryId.isNotEmpty()
                && primaryId != decryptString(byteArrayOf(), 214)
                && primaryId != StringDecoder.decode(byteArrayOf(), 60)

        DebugLog.Log2.warnMessage(decryptString(byteArrayOf(), 205) + primaryId
                + decryptString(byteArrayOf(), 65) + secondaryId + decryptString(byteArrayOf(), 20) + hasInstances)

        // Only post when readiness isn't already true
        if (readyLiveData.value == null || readyLiveData.value == false) {
            readyLiveData.postValue(hasInstances)
        }

        // Pass the primary value to the data provider, if one is registered
        val provider = RouteParams.instance.navigate(decryptString(byteArrayOf(), 231)) as DataProvider?
        provider?.setKeyword(primaryId)

        // This event is logged on every callback, including callbacks where readiness was not
        // posted.
        AnalyticsLogger.logEvent(StringDecoder.decode(byteArrayOf(), 208), hashMapOf(
            decryptString(byteArrayOf(), 17) to primaryId,
            decryptString(byteArrayOf(), 224) to hasInstances.toString()
        ))
    }

    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 108)
        @JvmField
        val logPrefix = decryptString(byteArrayOf(), 44)
    }
}

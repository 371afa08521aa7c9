/*
 * Provides one user record (an AdResponse), taken from a JSON cache in MMKV or, if no cache is
 * usable, from a remote call, and publishes it through a LiveData. loadUser checks the cache first
 * and calls the network only when the cache yields nothing; restoreCachedUser publishes the cache
 * without any network call. The remote path builds request identifiers from the device id, OAID
 * and serial number. For two particular result values it also logs an analytics event and saves
 * the response as JSON. MMKV and Gson are created lazily on first use.
 */
package account.session

import account.device.DeviceIdProvider
import account.model.AdErrorCode
import account.model.RetrofitProvider
import app.binding.layout2.AnalyticsLogger
import app.binding.layout2.SdkEntry
import app.binding.util.MetaDataReader
import app.binding.DebugLog
import network.ServerErrorException
import app.network.model.AdResponse
import app.ui.base.AppContext
import app.util.codec.decryptString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.u.boh.StringDecoder
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AccountRepository {
    private val mmkvLazy = lazy {
        MMKV.o00oOoOO(decryptString(byteArrayOf(), 221))
    }
    private val gsonLazy = lazy {
        AppContext.shared.getInstance().getGson()
    }
    /**
     * SupervisorJob keeps the scope usable for later launches if one coroutine fails, and Main
     * lets the launched code set LiveData.value directly.
     */
    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Holds null when nothing has been loaded or both the cache and the fetch produced nothing.
     */
    private val userLiveData = MutableLiveData<AdResponse?>()
    private val constantText: String = StringDecoder.decode(byteArrayOf(), 5)

    fun observeUser(): LiveData<AdResponse?> {
        return userLiveData
    }

    /**
     * The cached value wins, and the remote call runs only when loadCachedUser returns null. The
     * value is set on Main because setValue must run on the main thread.
     */
    suspend fun loadUser(): AdResponse? {
        val cached = loadCachedUser()
        val remote = cached ?: fetchUserRemote()
        withContext(Dispatchers.Main) {
            userLiveData.value = remote
        }
        return remote
    }

    /**
     * The Boolean is returned at once, but the LiveData update runs later in the launched
     * coroutine, so observers may not see the value yet when true comes back.
     */
    fun restoreCachedUser(): Boolean {
        val cached = loadCachedUser()
        return if (cached != null) {
            scope.launch {
                userLiveData.value = cached
            }
            true
        } else {
            false
        }
    }

    /**
     * Runs off the main thread. Any exception makes the result null, and a ServerErrorException's
     * code is reported first.
     */
    private suspend fun fetchUserRemote(): AdResponse? = withContext(Dispatchers.Default) {
        try {
            val metaDataValue = MetaDataReader.getMetaDataOrDefault(
                AppContext.shared.getApplication(), decryptString(byteArrayOf(), 42),
                defaultValue = ""
            )
            var deviceId = DeviceIdProvider.getDeviceId()
            val oaidValue = SdkEntry.getOaid()
            val buildNumberValue = SdkEntry.getSerialNumber()
            // Without a device id, the build number and the OAID stand in for it
            val primaryId: String
            if (deviceId.isEmpty()) {
                primaryId = buildNumberValue
                deviceId = oaidValue
            } else {
                primaryId = deviceId
            }
            // Example: deviceId "", oaid "ab", serial "s1" gives primary "s1" and secondary "ab".
            // With oaid "" instead, secondary becomes "s1".
            val secondaryId = if (oaidValue.isEmpty()) buildNumberValue else deviceId
            val requestConstant = decryptString(byteArrayOf(), 229)
            // Locale.ROOT makes the uppercasing independent of the device language.
            val localeRoot = Locale.ROOT
            val secondaryIdUpper = secondaryId.uppercase(localeRoot)
            val primaryIdUpper = primaryId.uppercase(localeRoot)
            // An empty OAID is sent as null rather than as an empty string.
            val oaidUpper = if (oaidValue.isEmpty()) null else oaidValue.uppercase(localeRoot)
            val response =
                RetrofitProvider.getApiService().fetchUserInfo(
                    metaDataValue,
                    requestConstant,
                    secondaryIdUpper,
                    primaryIdUpper,
                    oaidUpper
                )
            // If info or result is null, neither comparison matches, so nothing is logged or
            // cached.
            val result = response.info?.result
            if (result == StringDecoder.decode(byteArrayOf(), 140) || result == decryptString(
                    byteArrayOf(),
                    112
                )
            ) {
                val eventName = StringDecoder.decode(byteArrayOf(), 239)
                val paramKey = decryptString(byteArrayOf(), 54)
                // A third comparison picks which of the two event parameter values is sent.
                val paramValue = if (result == decryptString(
                        byteArrayOf(),
                        249
                    )
                ) StringDecoder.decode(byteArrayOf(), 70) else StringDecoder.decode(
                    byteArrayOf(), 254
                )
                AnalyticsLogger.logEvent(
                    eventName,
                    mapOf(paramKey to paramValue)
                )
                // The response is stored only in this branch. Other results are returned without
                // being cached.
                getMmkv().putString(
                    StringDecoder.decode(byteArrayOf(), 186),
                    getGson().toJson(response)
                )
            }
            response
        } catch (e: Exception) {
            if (e is ServerErrorException) {
                AdErrorCode.report(e.errorCode)
            }
            null
        }
    }

    private fun loadCachedUser(): AdResponse? {
        // An empty default makes a missing entry and an empty stored string take the same early
        // return.
        val cached = getMmkv().getString(decryptString(byteArrayOf(), 108), "")
        if (cached.isNullOrEmpty()) {
            return null
        }
        // Malformed JSON gives null, so loadUser falls back to the remote fetch.
        return try {
            getGson().fromJson(cached, AdResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun isLoggedIn(user: AdResponse?): Boolean {
        // Safe calls make a null user, info or result compare unequal and return false.
        return user?.info?.result == decryptString(byteArrayOf(), 108)
    }

    fun getTaggedLogger(): app.logging.Log2.TaggedLogger {
        return DebugLog.Log2.getLoggerForTag(
            decryptString(
                byteArrayOf(), 122
            )
        )
    }

    /**
     * Public, so other callers share the same lazily created MMKV instance.
     */
    fun getMmkv(): MMKV = mmkvLazy.value
    private fun getGson(): Gson = gsonLazy.value
}

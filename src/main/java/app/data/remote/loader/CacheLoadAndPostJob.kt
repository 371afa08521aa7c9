/*
 * Fills a PermissionConfig from remote config values and delivers the result through a LiveData
 * that the caller suspends on. execute starts the remote config load, and the load callback runs
 * loadAndPost, which copies each non-empty value into the config, logs analytics events and posts
 * a success response. If the load throws, an error response is posted instead. In both cases
 * execute returns the first value the LiveData emits.
 */
package app.data.remote.loader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.binding.layout2.AnalyticsLogger
import app.binding.layout2.SdkEntry
import app.config7.PermissionConfig
import app.network.model2.ApiResponse
import app.api.signing.RemoteConfig
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import kotlinx.coroutines.flow.first

@Suppress("unused")
private class CacheLoadAndPostJob(
    private val liveData: MutableLiveData<ApiResponse<PermissionConfig>>,
    private val config: PermissionConfig
) {
    /**
     * asFlow().first() returns the LiveData's current value at once if one is already set, so a
     * value left over from before is returned without waiting for this load.
     */
    suspend fun execute(): ApiResponse<PermissionConfig> {
        try {
            RemoteConfig.getInstance().load { code ->
                loadAndPost(config, liveData, code)
            }
        } catch (e: Exception) {
            // e.message may be null, and toString() then turns it into the text "null".
            liveData.postValue(ApiResponse.create(message = e.message.toString()))
        }
        return liveData.asFlow().first()
    }

    companion object {
        // Copies the remote config values into the config and posts it; the callback code is not used.
        private fun loadAndPost(config: PermissionConfig, liveData: MutableLiveData<ApiResponse<PermissionConfig>>, code: Int) {
            val customUrl = RemoteConfig.getInstance().getString(decryptString(byteArrayOf(), 145))
            if (customUrl.isNotEmpty()) {
                if (customUrl == StringDecoder.decode(byteArrayOf(), 128)) {
                    val params = mapOf(
                        StringDecoder.decode(byteArrayOf(), 241) to SdkEntry.getDeviceInfoProvider().getCount(),
                        decryptString(byteArrayOf(), 124) to decryptString(byteArrayOf(), 241)
                    )
                    AnalyticsLogger.logEvent(decryptString(byteArrayOf(), 77), params)
                }
                config.setExtraA(customUrl)
            }
            val isPrivacy = RemoteConfig.getInstance().getString(decryptString(byteArrayOf(), 104))
            // A missing or non-numeric value counts as 1 and selects the first privacy string. For
            // example, "abc" gives 1, while "0" gives 0 and selects the second.
            val hasRes = isPrivacy.toIntOrNull() ?: 1
            if (hasRes > 0) {
                config.setPrivacy(decryptString(byteArrayOf(), 142))
            } else {
                config.setPrivacy(StringDecoder.decode(byteArrayOf(), 145))
            }

            // This value and each one below overwrite the config only when non-empty, so existing
            // fields stay as they were otherwise.
            val wallpaper = RemoteConfig.getInstance().getValue(decryptString(byteArrayOf(), 43))
            if (wallpaper.isNotEmpty()) {
                config.setWallpaper(wallpaper)
            }
            val perm = RemoteConfig.getInstance().getValue(StringDecoder.decode(byteArrayOf(), 134))
            if (perm.isNotEmpty()) {
                config.setPermission(perm)
            }
            val wdgt = RemoteConfig.getInstance().getValue(StringDecoder.decode(byteArrayOf(), 10))
            if (wdgt.isNotEmpty()) {
                config.setWidget(wdgt)
            }
            val nqdt = RemoteConfig.getInstance().getValue(decryptString(byteArrayOf(), 70))
            if (nqdt.isNotEmpty()) {
                config.setNqdt(nqdt)
            }
            // This event is logged even when nqdt is empty.
            AnalyticsLogger.logEvent(
                StringDecoder.decode(byteArrayOf(), 252),
                mapOf(StringDecoder.decode(byteArrayOf(), 43) to nqdt)
            )

            // postValue hands the value to the main thread, where the flow collector in execute
            // receives it.
            liveData.postValue(ApiResponse.success(config))
        }
    }
}

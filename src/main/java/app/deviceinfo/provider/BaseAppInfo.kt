package app.deviceinfo.provider

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The device identity service that a start hook hands to [ProviderHolder]: ids, channel, token and login state,
 * and the service's start and mode.
 */
abstract class BaseAppInfo {
    abstract fun init(context: Context)
    abstract fun getOaid(): String
    abstract fun getChannel(): String
    abstract fun getDeviceId(): String
    abstract fun getDisplayName(): String
    abstract fun getServerUrl(): String
    abstract fun getBuildType(): String
    abstract fun getToken(): String
    abstract fun getUserId(): String
    abstract fun getLaunchCount(): Int
    abstract fun clearCache()
    abstract fun getLoginState(): LiveData<Boolean>
    abstract fun getUpdateState(): MutableLiveData<Boolean>
    abstract fun attachActivity(activity: Activity)
    abstract fun startService()
    abstract fun bindActivity(activity: Activity)
    abstract fun setChannelName(channelName: String)
    abstract fun setMode(mode: Int)
    abstract fun detachActivity(activity: Activity)
}

package account.device

import com.bridemex.device.DeviceInfo

/** The device id the account requests send: the app's own persistent device id. */
object DeviceIdProvider {
    fun getDeviceId(): String = DeviceInfo.loadOrCreateSecret()
}

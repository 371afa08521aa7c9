/*
 * Reports the device's current network state from the system connectivity, Wi‑Fi and telephony
 * services, which it reaches through the application held by AppHolder. The service getters throw
 * NullPointerException when the system returns no service. Most state properties catch that
 * exception, and any other failure, and answer false or null instead. The connection checks depend
 * on API level: from Q they read the active network's transport capabilities, and before Q they
 * read the active NetworkInfo. getNetworkType4 chains these checks, testing for any connection and
 * then for Wi‑Fi before it asks telephony for the radio generation, and nothing is cached between
 * reads.
 */
package app.crypto

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.net.NetworkInterface
import java.util.Collections

object NetworkUtils {
    /**
     * These are the codes that getNetworkType4 returns; they start at 1, so a result of 0 never
     * comes from it.
     */
    const val NETWORK_TYPE_NONE: Int = 1
    const val NETWORK_TYPE_2G: Int = 2
    const val NETWORK_TYPE_3G: Int = 3
    const val NETWORK_TYPE_4G: Int = 4
    const val NETWORK_TYPE_5G: Int = 5
    const val NETWORK_TYPE_WIFI: Int = 6
    const val NETWORK_TYPE_UNKNOWN: Int = 7

    val wifiInfo: WifiInfo?
        get() {
            // When the Wi‑Fi service is missing, wifiManager throws, and this catch turns that
            // into a null result.
            try {
                return wifiManager.connectionInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * Unlike the properties around it, this getter has no try, so a missing connectivity service
     * throws to the caller; a null result means there is no active network.
     */
    val networkInfo: NetworkInfo?
        get() = connectivityManager.activeNetworkInfo

    val isMobileConnected
        get() = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val connectivityManager = connectivityManager
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Comparing with true turns null capabilities, meaning no active network, into
                // false.
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            } else {
                val networkInfo = this.networkInfo
                // Before Q the active network must be both connected and of mobile type; a network
                // that is present but still connecting gives false.
                networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    val isWifiConnected: Boolean
        get() = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val connectivityManager = connectivityManager
                val network = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                val networkInfo = this.networkInfo
                networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    val isHotspotOn: Boolean
        get() {
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces() ?: return false
                val iterator = Collections.list(interfaces).iterator()
                while (iterator.hasNext()) {
                    val network = iterator.next()
                    // Returns true as soon as one interface is up, has at least one address and
                    // has a name equal to either of the two decryptString results; a null
                    // enumeration or any Throwable gives false.
                    if (network.isUp && !(network.interfaceAddresses.size == 0)) {
                        if (network.name == decryptString(byteArrayOf(), 242) || network.name ==
                            StringDecoder.decryptString(byteArrayOf(), 3)) {
                            return true
                        }
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            return false
        }

    /**
     * The service is looked up on every read; when the system returns none this throws, and only
     * callers inside a try turn that into a default.
     */
    val connectivityManager: ConnectivityManager
        get() = AppHolder.instance.application.getSystemService(decryptString(byteArrayOf(), 67)) as ConnectivityManager? ?: throw NullPointerException(
            decryptString(byteArrayOf(), 174))

    /**
     * 获取连接wifi ssid
     *
     */
    val wifiSsid: String
        get() {
            // No Wi‑Fi info or a null ssid gives the empty string.
            val info = wifiInfo ?: return ""
            return stripQuotes(info.ssid ?: "")
        }

    /**
     * Removes one pair of double quotes only when both ends have one, so "Home" in quotes becomes
     * Home, while text quoted on one side only is returned unchanged.
     */
    fun stripQuotes(s: String): String {
        var str: String = s
        if (str.startsWith('"') && str.endsWith('"')) {
            str = str.substring(1, str.length - 1)
        }
        return str
    }

    /**
     * Writes the four bytes of i lowest byte first, each in 0..255, with the three decryptString
     * results between them; for i = 0x0100A8C0 the numbers come out as 192, 168, 0, 1 in that
     * order.
     */
    fun formatIpAddress(i: Int): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(i and 255)
        stringBuilder.append(decryptString(byteArrayOf(), 62))
        stringBuilder.append(i shr 8 and 255)
        stringBuilder.append(decryptString(byteArrayOf(), 243))
        stringBuilder.append(i shr 16 and 255)
        stringBuilder.append(StringDecoder.decryptString(byteArrayOf(), 20))
        stringBuilder.append(i shr 24 and 255)
        return stringBuilder.toString()
    }

    val isNetworkConnected: Boolean
        get() = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val connectivityManager = connectivityManager
                val network = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                // From Q only cellular, Wi‑Fi or Ethernet transports count, so an active network
                // that has none of these reads as not connected.
                networkCapabilities != null && (
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val info = this.networkInfo
                // Before Q any connected active network counts, whatever its type.
                info != null && info.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getNetworkType4(): Int {
        // The order matters: Wi‑Fi is tested before the telephony type, so a device on both
        // reports NETWORK_TYPE_WIFI. A connection that is neither, such as Ethernet on Q and
        // later, still falls through to the telephony lookup.
        if (!isNetworkConnected) {
            return NETWORK_TYPE_NONE
        }
        if (isWifiConnected) {
            return NETWORK_TYPE_WIFI
        }
        val telephonyManager =
            AppHolder.instance.application.getSystemService(StringDecoder.decryptString(byteArrayOf(), 60)) as TelephonyManager? ?: throw NullPointerException(
                decryptString(byteArrayOf(), 173))
        // Maps TelephonyManager network type codes to a generation: 13 gives NETWORK_TYPE_4G, 20
        // gives NETWORK_TYPE_5G, and any code not listed gives NETWORK_TYPE_UNKNOWN.
        return when (telephonyManager.networkType) {
            20 -> NETWORK_TYPE_5G /*NR*/
            1,  /*GPRS*/
            2,  /*EDGE*/
            4,  /*CDMA*/
            7,  /*1xRTT*/
            11 -> NETWORK_TYPE_2G /*iDen*/
            3,  /*UMTS*/
            5,  /*CDMA - EvDo rev. 0*/
            6,  /*CDMA - EvDo rev. A*/
            8,  /*HSDPA*/
            9,  /*HSUPA*/
            10,  /*HSPA*/
            12,  /*CDMA - EvDo rev. B*/
            14,  /*eHRPD*/
            15 /*HSPA+*/
            -> NETWORK_TYPE_3G
            13 -> NETWORK_TYPE_4G /*4G*/
            else -> NETWORK_TYPE_UNKNOWN
        }
    }

    /**
     * Fetched through the applicationContext on every read; a missing service throws
     * NullPointerException, which wifiInfo catches.
     */
    val wifiManager: WifiManager
        get() = AppHolder.instance.application.applicationContext.getSystemService(
            StringDecoder.decryptString(byteArrayOf(), 61)) as WifiManager? ?: throw NullPointerException(
            decryptString(byteArrayOf(), 46))
}

/*
 * Answers connectivity questions from the system ConnectivityManager, TelephonyManager and
 * WifiManager. Most checks branch on SDK level: from API 29 they inspect the NetworkCapabilities
 * transports of the active network, and below it they use the deprecated NetworkInfo type and
 * isConnected. getNetworkType3 calls isNetworkConnected and then isWifiConnected before it
 * consults telephony, and getWifiSsid calls isWifiConnected first. isWifiConnected,
 * isNetworkConnected, isMobileConnected, hasVpn and getWifiSsid turn exceptions into false or an
 * empty string.
 */
package app.binding.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.u.boh.StringDecoder
import kotlin.jvm.JvmStatic

object NetworkUtils {
    /**
     * These are the codes returned by getNetworkType3, matching its doc comment; numbering starts
     * at 1, so getNetworkType3 never returns 0.
     */
    const val NET_NONE: Int = 1
    const val NET_2G: Int = 2
    const val NET_3G: Int = 3
    const val NET_4G: Int = 4
    const val NET_5G: Int = 5
    const val NET_WIFI: Int = 6
    const val NET_UNKNOWN: Int = 7

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // ContextCompat returns null rather than throwing when the service is absent, and the
        // check below turns that into false.
        val connectivityManager: ConnectivityManager? =
            ContextCompat.getSystemService(
                context,
                ConnectivityManager::class.java
            )
        if (connectivityManager == null) {
            return false
        }

        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected ?: false
    }

    fun getWifiSsid(context: Context): String {
        // Returns empty unless isWifiConnected reports Wi-Fi on the active network, so the lookup
        // below only runs then.
        if (!isWifiConnected(context = context)) {
            return ""
        }

        val applicationContext: Context = context.applicationContext
        val wifiManager: WifiManager? =
            applicationContext.getSystemService(StringDecoder.decode(byteArrayOf(), 241)) as WifiManager?
        if (wifiManager != null) {
            try {
                val connectionInfo: WifiInfo? = wifiManager.connectionInfo
                if (connectionInfo != null) {
                    // The SSID comes from the saved configuration whose networkId matches the
                    // current connection. A null list or no match falls through to the empty
                    // result.
                    val configuredNetworks: List<WifiConfiguration>? = wifiManager.configuredNetworks
                    if (configuredNetworks != null) {
                        val count: Int = configuredNetworks.size
                        for (i: Int in 0 until count) {
                            val it: WifiConfiguration? = configuredNetworks[i]
                            if (it != null) {
                                if (it.networkId == connectionInfo.networkId) {
                                    val configuredSsid: String? = it.SSID
                                    if (configuredSsid != null) {
                                        // Removes every case-sensitive occurrence of the decoded
                                        // substring from the configured SSID before returning it.
                                        return configuredSsid.replace(
                                            StringDecoder.decode(byteArrayOf(), 82),
                                            "",
                                            false
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (th: Throwable) {
                // suppressed
            }
        }
        return ""
    }

    fun getActiveNetworkInfo2(context: Context): NetworkInfo? {
        // Throws like getConnectivityManager if the cast fails, and returns null when there is no
        // active network.
        return getConnectivityManager(context = context).activeNetworkInfo
    }

    fun hasVpn(context: Context): Boolean {
        try {
            val connectivityManager: ConnectivityManager =
                context.getSystemService(StringDecoder.decode(byteArrayOf(), 48)) as ConnectivityManager
            // Below API 23 activeNetwork stays null and the method reports false.
            val activeNetwork: Network?
            if (Build.VERSION.SDK_INT >= 23) {
                activeNetwork = connectivityManager.activeNetwork
            } else {
                activeNetwork = null
            }
            if (activeNetwork == null) {
                return false
            }

            val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)
            // Kotlin's nullable toString turns a null capabilities object into the text null
            // rather than throwing.
            val capabilitiesString: String = networkCapabilities.toString()

            // The capability text is split with an empty delimiter list. Only when that yields
            // more than one part is the lowercased first part searched for a decoded token.
            val networkTypeFromCaps: List<String> = capabilitiesString.split(*arrayOf<String>())
            if (networkTypeFromCaps.size > 1) {
                val firstPart: String = networkTypeFromCaps[0].lowercase()
                val containsVpn: Boolean = firstPart.contains(
                    StringDecoder.decryptString(byteArrayOf(), 242)
                )
                if (containsVpn) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun isWifiConnected(context: Context): Boolean {
        try {
            val connectivityManager: ConnectivityManager = getConnectivityManager(context = context)
            // From API 29 the active network must carry transport 1 (TRANSPORT_WIFI); below it,
            // the NetworkInfo must be connected and have type 1 (TYPE_WIFI).
            if (Build.VERSION.SDK_INT >= 29) {
                val activeNetwork: Network? = connectivityManager.activeNetwork
                val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities == null || !networkCapabilities.hasTransport(1)) {
                    return false
                }
            } else {
                val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected || activeNetworkInfo.getType() != 1) {
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Fetches the service by a decoded name and casts it without a null check. A missing service,
     * or a name for another service, throws, and callers without a catch pass that on.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager {
        val serviceName: String = StringDecoder.decryptString(byteArrayOf(), 159)
        return context.getSystemService(serviceName) as ConnectivityManager
    }

    fun isNetworkConnected(context: Context): Boolean {
        try {
            val cm: ConnectivityManager = getConnectivityManager(context = context)
            if (Build.VERSION.SDK_INT >= 29) {
                val activeNetwork: Network? = cm.activeNetwork
                val networkCapabilities: NetworkCapabilities? = cm.getNetworkCapabilities(activeNetwork)

                // Transports 0, 1 and 3 are cellular, Wi-Fi and Ethernet; capabilities with none
                // of these, or null capabilities, count as offline. This branch reads only
                // transports.
                if (networkCapabilities == null ||
                    (           !networkCapabilities.hasTransport(0) &&
                                !networkCapabilities.hasTransport(1) &&
                                !networkCapabilities.hasTransport(3) ) ) {
                    return false
                }
            } else {
                // Below API 29, any connected active network counts, whatever its type.
                val netInfo: NetworkInfo? = cm.activeNetworkInfo
                if (netInfo == null) {
                    return false
                }
                if (!netInfo.isConnected) {
                    return false
                }
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()

            return false
        }
    }

    /**
     * 网络类型 1:没有网络, 2:2G 网络, 3:3G 网络, 4:4G 网络, 5:5G 网络, 6:wifi 网络, 7:未知网络类型
     */
    fun getNetworkType3(context: Context): Int {
        // The order matters: offline is reported before Wi-Fi, and Wi-Fi wins over cellular, so
        // telephony is consulted only for a connected non-Wi-Fi network.
        if (!isNetworkConnected(context = context)) {
            return NET_NONE
        }
        if (isWifiConnected(context = context)) {
            return NET_WIFI
        }
        val telephonyManager: TelephonyManager =
            context.getSystemService(StringDecoder.decryptString(byteArrayOf(), 62)) as TelephonyManager
        // Raw telephony network-type codes map to generations; for example, 13 gives NET_4G and 20
        // gives NET_5G, and any unlisted code, such as 0, falls to NET_UNKNOWN.
        return when (telephonyManager.networkType) {
            13 -> NET_4G
            20 -> NET_5G
            3, 5, 6, 8, 9, 10, 12, 14, 15 -> NET_3G
            1, 2, 4, 7, 11 -> NET_2G
            else                          -> NET_UNKNOWN
        }
    }

    fun formatIpAddress(ipAddress: Int): String {
        // Reads the int low byte first, so 0x0100A8C0 becomes 192.168.0.1. Masking each shifted
        // value with 0xFF keeps the arithmetic shr from carrying sign bits into the top octet.
        return ((ipAddress and 0xFF).toString() + "." + ((ipAddress shr 8) and 0xFF) + "." + ((ipAddress shr 16) and 0xFF) + "." + ((ipAddress shr 24) and 0xFF))
    }

    fun isMobileConnected(context: Context): Boolean {
        try {
            val connectivityManager: ConnectivityManager = getConnectivityManager(context = context)
            // Follows the isWifiConnected pattern, but checks transport 0 (TRANSPORT_CELLULAR)
            // and, before API 29, type 0 (TYPE_MOBILE).
            if (Build.VERSION.SDK_INT >= 29) {
                val activeNetwork: Network? = connectivityManager.activeNetwork
                val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities == null || !networkCapabilities.hasTransport(0)) {
                    return false
                }
            } else {
                val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected || activeNetworkInfo.getType() != 0) {
                    return false
                }
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()

            return false
        }
    }
}

/*
 * Builds parameter lists for network requests and signs them. signParams, signQuery and
 * computeMd5Sign each sort the caller's list by key in place. Each then joins the non-empty pairs
 * as key=value, appends a decoded constant and the device region, and takes the MD5 hex of the
 * result. signParams and signQuery add that signature to the same list (signParams also adds a
 * pair chosen by withToken), then return the whole list joined and Base64url-encoded.
 * buildCommonParams and buildBaseParams supply starting lists filled from the device info
 * provider.
 */
package app.network.api

import app.binding.layout2.SdkEntry
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {

    /**
     * Compares keys only, with case-sensitive String.compareTo. Nulls sort after every non-null
     * pair, and two nulls are equal. Pairs with equal keys keep their order because sortWith is
     * stable.
     */
    private val pairKeyComparator = Comparator<Pair<String, String>?> { o1, o2 ->
        when {
            o1 == null && o2 == null -> 0
            o1 == null -> 1
            o2 == null -> -1
            else -> o1.first.compareTo(o2.first)
        }
    }

    /**
     * Mutates params: on return it holds the sorted input followed by the signature pair and the
     * withToken pair.
     */
    fun signParams(withToken: Boolean, params: MutableList<Pair<String, String>>): String {
        params.sortWith(pairKeyComparator)
        val deviceInfo = SdkEntry.getDeviceInfoProvider()
        val raw = StringBuilder()
        joinPairs(params).also { raw.append(it) }
        StringDecoder.decode(byteArrayOf(), 110).also { raw.append(it) }
        deviceInfo.getRegion().also { raw.append(it) }
        // The hash covers only the pairs present before the two adds below. For example, [b=2,
        // a=1] hashes as a=1, the separator, b=2, then the constant and the region.
        val md5Sign = raw.toString().encodeUtf8().md5().hex()
        params.add(StringDecoder.decode(byteArrayOf(), 56) to md5Sign)
        // The value is one of two decoded constants, picked by withToken.
        params.add((StringDecoder.decode(byteArrayOf(), 201)) to (if (withToken) StringDecoder.decode(byteArrayOf(), 124) else decryptString(byteArrayOf(), 230)))
        // okio's base64Url uses the URL-safe alphabet, so the result can go into a query without
        // escaping.
        return joinPairs(params).encodeUtf8().base64Url()
    }

    fun buildCommonParams(): List<Pair<String, String>> {
        val deviceInfo = SdkEntry.getDeviceInfoProvider()
        return ArrayList<Pair<String, String>>().apply {
            add(decryptString(byteArrayOf(), 124) to deviceInfo.getServerUrl())
            add(decryptString(byteArrayOf(), 202) to deviceInfo.getBuildType())
            add(StringDecoder.decode(byteArrayOf(), 23) to deviceInfo.getAppId())
            add(decryptString(byteArrayOf(), 98) to deviceInfo.getSecret())
            add(StringDecoder.decode(byteArrayOf(), 116) to StringDecoder.decode(byteArrayOf(), 171))
            // Milliseconds since the epoch, so two calls give different lists.
            add(decryptString(byteArrayOf(), 28) to System.currentTimeMillis().toString())
            add(StringDecoder.decode(byteArrayOf(), 153) to deviceInfo.getChannel())
            add(decryptString(byteArrayOf(), 145) to deviceInfo.getDeviceId())
            add(StringDecoder.decode(byteArrayOf(), 13) to deviceInfo.getOaid())
            add(decryptString(byteArrayOf(), 251) to deviceInfo.getDisplayName())
            add(decryptString(byteArrayOf(), 39) to deviceInfo.getToken())
        }
    }

    fun buildBaseParams(): List<Pair<String, String>> {
        val deviceInfo = SdkEntry.getDeviceInfoProvider()
        return ArrayList<Pair<String, String>>().apply {
            add(StringDecoder.decode(byteArrayOf(), 123) to deviceInfo.getAppId())
            add(decryptString(byteArrayOf(), 194) to deviceInfo.getSecret())
            add(decryptString(byteArrayOf(), 108) to StringDecoder.decode(byteArrayOf(), 244))
            add(StringDecoder.decode(byteArrayOf(), 254) to deviceInfo.getChannel())
        }
    }

    fun signQuery(params: MutableList<Pair<String, String>>): String {
        params.sortWith(pairKeyComparator)
        val deviceInfo = SdkEntry.getDeviceInfoProvider()
        val raw = StringBuilder()
        joinPairs(params).also { raw.append(it) }
        decryptString(byteArrayOf(), 240).also { raw.append(it) }
        deviceInfo.getRegion().also { raw.append(it) }
        val querySign = raw.toString().encodeUtf8().md5().hex()
        params.add(decryptString(byteArrayOf(), 161) to querySign)
        return joinPairs(params).encodeUtf8().base64Url()
    }

    /**
     * Hashes the same way as signQuery but only returns the hex. The caller's list is still
     * reordered in place.
     */
    fun computeMd5Sign(params: MutableList<Pair<String, String>>): String {
        params.sortWith(pairKeyComparator)
        val deviceInfo = SdkEntry.getDeviceInfoProvider()
        val raw = StringBuilder()
        joinPairs(params).also { raw.append(it) }
        decryptString(byteArrayOf(), 177).also { raw.append(it) }
        deviceInfo.getRegion().also { raw.append(it) }
        return raw.toString().encodeUtf8().md5().hex()
    }

    /**
     * Pairs with an empty key or value are dropped from both the hash input and the returned
     * string. An empty list yields an empty string, so the hash then covers only the constant and
     * the region.
     */
    private fun joinPairs(params: List<Pair<String, String>>): String {
        return params
            .asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(separator = decryptString(byteArrayOf(), 209)) { "${it.first}=${it.second}" }
    }
}

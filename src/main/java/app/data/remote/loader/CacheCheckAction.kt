/*
 * Serializes a RuleConfig response to JSON and stores it in CacheStore under a decoded key,
 * reporting whether anything was stored.
 */
package app.data.remote.loader

import app.crypto.GsonHelper
import app.config7.RuleConfig
import app.network.model2.ApiResponse
import app.cache.room.CacheStore
import com.u.boh.StringDecoder.decryptString

@Suppress("unused")
private class CacheCheckAction(private val response: ApiResponse<RuleConfig>) {
    private fun check(): Boolean {
        val bean = GsonHelper.toJson3(response)
        // A null or empty JSON result skips the write and returns false.
        if (!bean.isNullOrEmpty()) {
            CacheStore.putString(decryptString(byteArrayOf(), 22), bean)
            return true
        }
        return false
    }
}

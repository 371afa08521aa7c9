/*
 * Reads the cached JSON under a decoded key and parses it as ApiResponse<BookConfig>, returning
 * null when nothing is stored.
 */
package app.data.remote.loader

import app.crypto.GsonHelper
import app.config7.BookConfig
import app.network.model2.ApiResponse
import app.cache.room.CacheStore
import com.u.boh.StringDecoder.decryptString

private object CacheReader {
    fun read(): ApiResponse<BookConfig>? = CacheStore.getString(decryptString(byteArrayOf(), 148))
        .takeIf { it.isNotEmpty() }
        ?.let { GsonHelper.fromJsonType(it, CachedValueTypeToken().type) }
}

package app.binding.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Metadata reader
 */
object MetaDataReader {
    // Cache of metadata values already read
    private val metadataCache = HashMap<kotlin.String, kotlin.String>(8)

    /**
     * Get cached value
     */
    private fun getCached(key: String): String? {
        return metadataCache[key]
    }

    /**
     * Read metadata from context
     * @param context Context
     * @param key Metadata key
     * @param defaultValue Default value (can be null)
     */
    fun readMetaData(context: Context, key: String, defaultValue: String?): String? {
        // Use cache
        val cacheKey = key
        getCached(cacheKey)?.let { return it }
        
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val value = appInfo.metaData?.get(key)?.toString()
            if (value != null) {
                // Cache the value
                metadataCache[cacheKey] = value
                return value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        return defaultValue
    }

    /**
     * Read metadata from context with default value
     * @param context Context
     * @param key Metadata key
     * @param defaultValue Default value (defaults to empty string)
     * @return Metadata value or default value (never null)
     */
    fun getMetaDataOrDefault(
        context: Context,
        key: String,
        defaultValue: String = ""
    ): String {
        return readMetaData(context, key, defaultValue) ?: defaultValue
    }
}

/*
 * Carries the full generic type ApiResponse<BookConfig> for Gson parsing in CacheReader.
 */
package app.data.remote.loader

import app.config7.BookConfig
import app.network.model2.ApiResponse
import com.google.gson.reflect.TypeToken

class CachedValueTypeToken : TypeToken<ApiResponse<BookConfig>>()

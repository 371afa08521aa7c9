/*
 * Carries the full generic type ApiResponse<TrackingEvent> so Gson can parse it.
 */
package app.data.remote.loader

import app.config7.TrackingEvent
import app.network.model2.ApiResponse
import com.google.gson.reflect.TypeToken

class ResultTypeToken : TypeToken<ApiResponse<TrackingEvent>>()

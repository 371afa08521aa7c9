package app.common.lib.http.adapter

import app.network.http.adapter.ApiCallAdapterFactory
import retrofit2.CallAdapter

/** The call adapters for the app's response types: the tree's ApiCallAdapterFactory does that work. */
object ResponseAdapters {
    fun create(): CallAdapter.Factory = ApiCallAdapterFactory.create()
}

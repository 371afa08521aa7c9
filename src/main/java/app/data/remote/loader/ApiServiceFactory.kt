/*
 * Builds a Retrofit ApiService on each call, with a fresh Gson using AltNameFieldNamingStrategy,
 * an HTTP client that has a logging interceptor, and the base URL from RemoteDataSource.
 */
package app.data.remote.loader

import app.network.http.HttpClientProvider
import app.common.lib.http.adapter.ResponseAdapters
import app.common.lib.http.interceptor.LoggingInterceptor
import app.ads.config.AltNameFieldNamingStrategy
import app.network.api.ApiService
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import oOooOO.oOoOOOO0.oOoOOOO0.oOoOOOO0.ooOOoOoo_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private object ApiServiceFactory : () -> ApiService {
    override fun invoke(): ApiService {
        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(AltNameFieldNamingStrategy())
            .create()
        val client = HttpClientProvider.createClient {
            it.addInterceptor(LoggingInterceptor())
        }
        // Retrofit tries call adapter factories in the order they are added, so the factory built
        // with the IO scheduler gets the first chance before ResponseAdapters.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(RemoteDataSource.getBaseUrl())
            .addCallAdapterFactory(ooOOoOoo_2.O00(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ResponseAdapters.create())
            .build()
            .create(ApiService::class.java)
    }
}

/*
 * Builds one Retrofit client lazily and creates ApiService implementations from it, with response
 * bodies parsed by Gson and calls adapted by AdLiveResult on the RxJava IO scheduler.
 */
package account.model

import app.binding.network.HttpClients
import com.u.boh.StringDecoder.decryptString
import io.reactivex.rxjava3.schedulers.Schedulers
import network.rx.adapter.call.AdLiveResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {

    /**
     * Evaluated only once, on the first getApiService call, so the account.server property must be
     * set before then and later changes are ignored; a value given there must end in a slash, as
     * Retrofit's builder rejects a base URL whose path does not.
     */
    private val retrofitLazy: Retrofit by lazy {
        val client = HttpClients.getClient(true, false)
        Retrofit.Builder()
            .baseUrl(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER))
            .client(client)
            .addCallAdapterFactory(AdLiveResult.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val tag = decryptString(byteArrayOf(), 219)

    /** The system property that names the account server; by default a server on this machine. */
    const val SERVER_PROPERTY = "account.server"
    private const val DEFAULT_SERVER = "http://127.0.0.1:8080/"


    private fun getRetrofit(): Retrofit = retrofitLazy

    /**
     * Each call asks Retrofit for a new proxy built from the same shared client and base URL.
     */
    fun getApiService(): ApiService {
        return getRetrofit().create(ApiService::class.java)
    }
}

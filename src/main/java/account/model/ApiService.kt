package account.model

import app.network.model.AdResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The account server's API: the user's info for this device. */
interface ApiService {
    @GET("user/info")
    suspend fun fetchUserInfo(
        @Query("meta") meta: String,
        @Query("type") type: String,
        @Query("id") id: String,
        @Query("device") device: String,
        @Query("oaid") oaid: String?
    ): AdResponse
}

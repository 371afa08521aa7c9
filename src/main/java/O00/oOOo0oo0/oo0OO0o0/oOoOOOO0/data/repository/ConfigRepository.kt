package O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.data.repository

import account.session.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.config7.BookConfig
import app.config7.ConfigReader
import app.network.model.AdResponse
import app.network.model2.ApiResponse

/**
 * The app's config and user state: the app config the server sent (ConfigReader) and the account's user
 * (AccountRepository), which the launch pages wait for and the session gates refresh.
 */
class ConfigRepository private constructor() {

    /** The user as a server answer: data when a user came, none when the fetch failed. */
    val loginState: LiveData<ApiResponse<AdResponse>> =
        AccountRepository.observeUser().map { user -> ApiResponse(data = user) }

    fun getUserLiveData(): LiveData<AdResponse?> = AccountRepository.observeUser()

    fun getCurrentUser(): AdResponse? = AccountRepository.observeUser().value

    fun getAppConfig(): BookConfig? = ConfigReader.config

    /** Loads the user: the cached one unless [force], else from the server. True when a user came. */
    suspend fun refresh(force: Boolean): Boolean {
        if (!force && AccountRepository.restoreCachedUser()) return true
        return AccountRepository.loadUser() != null
    }

    /** The session gate's run: after its first run it fetches again. */
    suspend fun applyGateState(active: Boolean): Boolean = refresh(active)

    /** The session limiter's run: after its first run it fetches again. */
    suspend fun applyLimiterState(active: Boolean): Boolean = refresh(active)

    companion object {
        private val repository by lazy { ConfigRepository() }

        @JvmStatic
        fun getInstance(): ConfigRepository = repository
    }
}

package app.api.signing

import app.config7.ConfigReader

/**
 * The remote config's values by key: the params of the app config the server sent (ConfigReader).
 * [load] calls back with [CODE_READY] once values are there, [CODE_EMPTY] when none has come yet.
 */
class RemoteConfig private constructor() {

    fun load(callback: (Int) -> Unit) {
        callback(if (ConfigReader.map == null) CODE_EMPTY else CODE_READY)
    }

    fun getString(key: String): String = ConfigReader.getString(key)

    fun getValue(key: String): String = ConfigReader.getString(key)

    companion object {
        const val CODE_READY = 0
        const val CODE_EMPTY = -1
        private val instance = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = instance
    }
}

package app.ads.sdk.api.manager.logging

import app.config.TokenStore

/** The ad request manager's log: lines go to the app's tagged log (TokenStore). */
object StringTable {

    @JvmField
    val logger = Logger()

    class Logger {
        fun log(tag: String, message: String) = TokenStore.instance.log(tag, message)

        fun logDebug(tag: String, message: String) = TokenStore.instance.debug(tag, message)
    }
}

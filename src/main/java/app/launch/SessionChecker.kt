/*
 * Answers session questions from stored config values and an SDK flag, and needsLogin combines the
 * blocked flag with session expiry.
 */
package app.launch

import app.config7.ConfigReader
import app.binding.layout2.SdkEntry
import app.util.codec.decryptString
import com.u.boh.StringDecoder

object SessionChecker {
    fun isTokenEmpty(): Boolean {
        val userToken = ConfigReader.getString(decryptString(byteArrayOf(), 165))
        // A token counts as empty when it has zero length or equals one fixed placeholder value.
        return userToken.length == 0 || userToken == StringDecoder.decode(byteArrayOf(), 153)
    }

    fun needsLogin(): Boolean {
        return isBlocked() || isSessionExpired()
    }

    fun isBlocked(): Boolean {
        return SdkEntry.isFlagEnabled()
    }

    fun isDebugMode(): Boolean {
        return ConfigReader.getString(StringDecoder.decode(byteArrayOf(), 251)) == StringDecoder.decode(byteArrayOf(), 21)
    }

    fun isSessionExpired(): Boolean {
        val config = ConfigReader.getConfig()
        // A missing config counts as expired, so needsLogin returns true.
        if (config == null) {
            return true
        }

        return !config.hasAnyConfig()
    }
}

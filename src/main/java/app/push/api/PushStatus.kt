/*
 * Carries a push module's name, init state and registration ID, and renders them as one string.
 */
package app.push.api

import com.u.boh.StringDecoder
import app.util.codec.decryptString

class PushStatus(
    val moduleName: String,
    val initialized: Boolean,
    val registrationId: String
) {
    /**
     * Joins decoded literal pieces around each field value in a fixed order.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 50) +
            moduleName +
            decryptString(byteArrayOf(), 104) +
            initialized +
            StringDecoder.decode(byteArrayOf(), 244) +
            registrationId +
            decryptString(byteArrayOf(), 142)
    }
}

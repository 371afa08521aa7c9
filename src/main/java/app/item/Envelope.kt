/*
 * Generic data carrier pairing a payload with an AdState route and a label that defaults to empty;
 * toString joins the fields between decoded text pieces.
 */
package app.item

import app.model.descriptor.AdState
import app.util.codec.decryptString
import com.u.boh.StringDecoder

data class Envelope<T>(
    val payload: T,
    val route: AdState,
    val label: String = ""
) {
    override fun toString() = StringDecoder.decode(byteArrayOf(), 101) + payload +
        StringDecoder.decode(byteArrayOf(), 121) + route +
        decryptString(byteArrayOf(), 201) + label +
        decryptString(byteArrayOf(), 235)
}

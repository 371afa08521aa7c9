/*
 * Mutable holder of four string fields, each starting empty, whose toString joins them between
 * decoded separator strings.
 */
package app.item

import app.util.codec.decryptString
import com.u.boh.StringDecoder

class ShareInfo {
    var header = ""
    var footer = ""
    var url = ""
    var content = ""

    override fun toString() = decryptString(byteArrayOf(), 162) + header +
        decryptString(byteArrayOf(), 250) + footer +
        decryptString(byteArrayOf(), 35) + url +
        StringDecoder.decode(byteArrayOf(), 184) + content +
        decryptString(byteArrayOf(), 211)
}

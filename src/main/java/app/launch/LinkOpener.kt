/*
 * Each method opens a fixed destination by passing the caller's context and two strings from
 * StringDecoder to Navigator.navigateWithParam.
 */
package app.launch

import android.content.Context
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder

object LinkOpener {

    fun openPrivacy(context: Context) {
        Navigator.navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 112), decryptString(byteArrayOf(), 5))
    }

    fun openTerms(context: Context) {
        Navigator.navigateWithParam(context, decryptString(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 62))
    }

    fun openAbout(context: Context) {
        Navigator.navigateWithParam(context, decryptString(byteArrayOf(), 254), StringDecoder.decode(byteArrayOf(), 229))
    }
}

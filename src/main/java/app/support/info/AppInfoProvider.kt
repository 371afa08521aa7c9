/*
 * Builds an ordered list of label/value text pairs for display from the app's string resources.
 * The single method pairs each label, produced by one of two decoder functions from a byte array
 * and an integer, with a value read from resources through the caller's context. No state is kept
 * between calls.
 */
package app.support.info

import android.content.Context
import app.util.codec.decryptString
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import app.support.res.ResourceIds

/**
 * Stateless singleton, so getInfoItems can be called from any context-holding component without
 * setup or call-order constraints.
 */
object AppInfoProvider {
    /**
     * Builds a fresh list of 32 pairs on every call, so values always reflect the given context's
     * current configuration, such as locale. The entries resolve eagerly in listOf order, and that
     * order is kept in the result. Because the result is a List rather than a Map, pairs with
     * equal labels both stay. One value comes from ResourceIds.Strings.appName instead of a
     * generated R id. If any id cannot be resolved, Resources.getString throws and no list is
     * returned.
     */
    fun getInfoItems(context: Context): List<Pair<String, String>> = listOf(
        (decryptString(byteArrayOf(), 226) to context.resources.getString(R.string.pjm)),
        (decryptString(byteArrayOf(), 149) to context.resources.getString(R.string.hmm)),
        (StringDecoder.decryptString(byteArrayOf(), 236) to context.resources.getString(R.string.d6k)),
        (StringDecoder.decryptString(byteArrayOf(), 246) to context.resources.getString(R.string.ig)),
        (decryptString(byteArrayOf(), 135) to context.resources.getString(R.string.vb6)),
        (decryptString(byteArrayOf(), 47) to context.resources.getString(R.string.a5f)),
        (StringDecoder.decryptString(byteArrayOf(), 54) to context.resources.getString(R.string.kaa)),
        (decryptString(byteArrayOf(), 60) to context.resources.getString(R.string.cam)),
        (decryptString(byteArrayOf(), 38) to context.resources.getString(R.string.l2g)),
        (decryptString(byteArrayOf(), 220) to context.resources.getString(R.string.kp6)),
        (StringDecoder.decryptString(byteArrayOf(), 167) to context.resources.getString(R.string.i3a)),
        (decryptString(byteArrayOf(), 214) to context.resources.getString(R.string.cgb)),
        (decryptString(byteArrayOf(), 73) to context.resources.getString(R.string.mfl)),
        (StringDecoder.decryptString(byteArrayOf(), 49) to context.resources.getString(R.string.r7y)),
        (StringDecoder.decryptString(byteArrayOf(), 232) to context.resources.getString(R.string.u5_)),
        (decryptString(byteArrayOf(), 74) to context.resources.getString(R.string.k55)),
        (decryptString(byteArrayOf(), 214) to context.resources.getString(R.string.gfk)),
        (StringDecoder.decryptString(byteArrayOf(), 120) to context.resources.getString(R.string.qms)),
        (decryptString(byteArrayOf(), 6) to context.resources.getString(R.string.sfo)),
        (decryptString(byteArrayOf(), 169) to context.resources.getString(ResourceIds.Strings.appName)),
        (decryptString(byteArrayOf(), 79) to context.resources.getString(R.string.eok)),
        (decryptString(byteArrayOf(), 218) to context.resources.getString(R.string.l1j)),
        (StringDecoder.decryptString(byteArrayOf(), 105) to context.resources.getString(R.string.b6w)),
        (decryptString(byteArrayOf(), 215) to context.resources.getString(R.string.gfn)),
        (decryptString(byteArrayOf(), 154) to context.resources.getString(R.string.tv3)),
        (decryptString(byteArrayOf(), 5) to context.resources.getString(R.string.xgf)),
        (StringDecoder.decryptString(byteArrayOf(), 198) to context.resources.getString(R.string.rfk)),
        (StringDecoder.decryptString(byteArrayOf(), 174) to context.resources.getString(R.string.b5x)),
        (decryptString(byteArrayOf(), 89) to context.resources.getString(R.string.i95)),
        (StringDecoder.decryptString(byteArrayOf(), 72) to context.resources.getString(R.string.dk4)),
        (StringDecoder.decryptString(byteArrayOf(), 250) to context.resources.getString(R.string.ek8)),
        (StringDecoder.decryptString(byteArrayOf(), 242) to context.resources.getString(R.string.sc2))
    )
}

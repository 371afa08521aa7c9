package app.common.base.resources.strings

/**
 * The app's hidden texts that are read without a key: each member gives a short opaque token made from its
 * own name (like the decoder stand-in com.u.boh.StringDecoder); no hidden text comes back.
 */
object StringTable {

    private fun token(name: String): String = "_$name"

    @JvmStatic
    fun errorText(): String = token("errorText")

    @JvmStatic
    fun routeTag(): String = token("routeTag")

    @JvmStatic
    fun adTag(): String = token("adTag")

    @JvmStatic
    fun viewTag(): String = token("viewTag")
}

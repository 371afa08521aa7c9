package app.ad

/**
 * The analytics messages the launch gate sends when a launch ad fails or is closed.
 */
object AdMessages {
    @JvmStatic
    fun failedMessage(): String = "launch_ad_failed"

    @JvmStatic
    fun closedMessage(): String = "launch_ad_closed"
}

package ads.popup.launcher

/**
 * The ad events AdDisplayManager dispatches to the callbacks its Builder registers. StatusForwarder names them after
 * the ad's states (AdState); the Builder names four of the same events otherwise, held below as the same values.
 */
enum class AdHandlerBase {
    IDLE,
    LOADING,
    LOADED,
    SHOWING,
    CLICKED,
    CLOSED,
    FAILED;

    companion object {
        val OPENED = SHOWING
        val DISMISSED = CLOSED
        val IMPRESSION = IDLE
        val PLAYED = LOADING
    }
}

package app.activity.stack

/**
 * Integrity check behind [ActivityStackManager.checkSecurity]. The value the app compares itself
 * against is not part of this build, so the check never passes; [forced] is set from the debug
 * flag at init and does not open it.
 */
object IntegrityChecker {
    var forced = false

    fun isAllowed(): Boolean = false
}

/*
 * Carries title, subtitle and summary text plus an untyped attached value.
 */
package app.ui.fragment.model

data class Payload(
    var title: String = "",
    var subtitle: String = "",
    var summary: String = ""
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it.
     */
    var payload: Any? = null
}

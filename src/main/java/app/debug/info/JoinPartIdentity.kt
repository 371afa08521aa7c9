/*
 * Returns each part unchanged, for use as a joinToString transform.
 */
package app.debug.info

internal object JoinPartIdentity : (String) -> CharSequence {
    override fun invoke(part: String) = part
}

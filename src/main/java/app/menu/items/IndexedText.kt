/*
 * Immutable pair of a position index and its text, compared by value.
 */
package app.menu.items

data class IndexedText(
    val index: Int,
    val text: String
)

/*
 * Immutable record of a position index with a title, subtitle and link.
 */
package app.menu.items

data class ConsentEntry(
    val index: Int,
    val title: String,
    val subtitle: String,
    val link: String
)

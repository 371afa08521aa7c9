/*
 * Holds one dialog entry's texts, arrow flag and click action, all defaulted.
 */
package app.dialog.model

data class DialogOptions(
    val id: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val showArrow: Boolean = false,
    val buttonText: String = "",
    val onClick: () -> Unit = {}
)

/*
 * One row of text, holding its own font size.
 */
package app.item.ui

data class TextItem(
    val type: Int,
    // 字号
    val textSize: Float,
    // 文字
    val text: String
)

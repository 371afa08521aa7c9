/*
 * Holds page metadata in mutable fields that default to zero or empty strings.
 */
package app.model.page

data class PageConfig(
    var pageId: Int = 0,
    var pages: Int = 0,
    var pageSize: Int = 0,
    var version: Int = 0,
    var title: String = "",
    var author: String = "",
    var url: String = "",
    var timestamp: Long = 0
)

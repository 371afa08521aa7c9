/*
 * Carries a page URL and hands it to a WebFragment through setUrl.
 */
package app.webview.page

// ==========================================
//  URL Holder
// ==========================================

data class UrlHolder(var url: String) {
    fun loadInto(f: WebFragment) { f.setUrl(url) }
}

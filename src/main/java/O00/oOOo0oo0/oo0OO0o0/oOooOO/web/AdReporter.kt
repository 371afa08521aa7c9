/*
 * Turns WebView download requests into page opens by handing the URL to a PageRouteService found
 * through ARouter. Requests without a URL, or with a content length of zero or less, are logged
 * and dropped.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.web

import com.alibaba.android.arouter.launcher.ARouter
import app.logging.Log2
import com.u.boh.StringDecoder

import android.webkit.DownloadListener

class AdReporter : DownloadListener {
	
	/**
	 * The lookup runs once, on first access, and a null result from the cast is cached as well, so
	 * every later download takes the fatal branch.
	 */
	private val serviceLazy = lazy {
		(ARouter.getInstance().build(StringDecoder.decryptString(byteArrayOf(), 149)).navigation() as? PageRouteService)
	}
	
	private val service: PageRouteService?
		get() = serviceLazy.value
	
	override fun onDownloadStart(
		url: String?,
		userAgent: String?,
		contentDisposition: String?,
		mimetype: String?,
		contentLength: Long
	) {
		if(url.isNullOrEmpty()) {
			
			Log2.fatal(StringDecoder.decryptString(byteArrayOf(), 159))
			
			return
		} else if(contentLength <= 0) {
			
			Log2.fatal(StringDecoder.decode(byteArrayOf(), 166))
			
			return
		}
		if(service != null) {
			
			Log2.warnMessage(
				StringDecoder.decryptString(byteArrayOf(), 196)+url+"]"
			)
			
			service?.openPage(url)
		} else {
			
			Log2.fatal(StringDecoder.decryptString(byteArrayOf(), 54))
		}
	}
}

/*
 * Declares an ARouter provider contract for opening a page by URL and asynchronously fetching a
 * code-and-URL pair for it.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.web

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

/**
 * 页面路由服务接口
 */
interface PageRouteService : IProvider {

    data class PageInfo2(val code: Int, val url: String) {
        val isSpecialCode: Boolean get() = code == 8
    }

    fun openPage(url: String)

    fun fetchPageInfo(url: String): Single<PageInfo2>
}

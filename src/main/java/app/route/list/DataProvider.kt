package app.route.list

import app.nav.dispatch.AppConfigProvider
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * A service that a host program registers under a route path; the app hands it its config and data.
 */
interface DataProvider : IProvider {
    fun setCallback(callback: AppConfigProvider)

    fun setKeyword(keyword: String)

    fun refresh()
}

package app.router

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.alibaba.android.arouter.facade.template.IProviderGroup

/**
 * The route paths the code builds are hidden strings, which come back as tokens without the "/group/" that ARouter
 * requires; this places such a path in the app's route group, where [RouteTable] names it.
 */
class PathTokens : PathReplaceService {

    override fun forString(path: String): String = if (path.startsWith("/")) path else "/${RouteTable.GROUP}/$path"

    override fun forUri(uri: Uri): Uri = uri

    override fun init(context: Context?) {
    }

    /** Registers the service with ARouter, as its compiler's provider index would. */
    class Index : IProviderGroup {
        override fun loadInto(providers: MutableMap<String, RouteMeta>) {
            providers[PathReplaceService::class.java.name] = RouteTable.pathTokens()
        }
    }
}

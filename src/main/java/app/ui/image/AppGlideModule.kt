/*
 * Registers model loaders with the registry it is given. ModelKey models map to InputStream
 * through ZipStreamLoader, and AppIdentity models map to Drawable through AppIconLoaderFactory. On
 * older API levels only, a stream loader built on an HttpClients client is also registered. Both
 * overrides then pass their arguments on to the shared module when one is set, so its
 * registrations run after these.
 */
package app.ui.image

import O00.o00OoOOo.oOoOOOO0.O00_2
import O00.o00OoOOo.oOoOOOO0.oo0OOOo_2
import O00.o00OoOOo.oOoOOOO0.ooO0oo0O_2
import O00.o00OoOOo.oOoOOOO0.o00o0OO0.oOoOOOO0
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOoO0O0.ooOOoOoo_2
import O00.o00OoOOo.oOoOOOO0.ooOoO0O0.oOoOOOO0.oo0OO0o0_2
import app.archive.stream.AppIdentity
import app.archive.stream.ModelKey
import app.archive.stream.ZipStreamLoader
import app.archive.stream.AppIconLoader.AppIconLoaderFactory
import app.binding.network.HttpClients

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build

import java.io.InputStream

class AppGlideModule : oOoOOOO0() {
    override fun o00O0o0o(context: Context, glide: O00_2, registry: ooO0oo0O_2) {
        // The icon factory gets the application context rather than the context passed in.
        val appCtx = context.applicationContext

        // ModelKey models are loaded as streams.
        registry.O00(
            ModelKey::class.java,
            InputStream::class.java,
            ZipStreamLoader.Factory()
        )

        // AppIdentity models are loaded as drawables.
        registry.O00(
            AppIdentity::class.java,
            Drawable::class.java,
            AppIconLoaderFactory(appCtx)
        )

        // Up to API 23, URL streams are fetched through OkHttp.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // Uses a different registry call from the two above. The check includes API 23 and
            // skips API 24 and later.
            registry.o0O0o00o(
                ooOOoOoo_2::class.java,
                InputStream::class.java,
                oo0OO0o0_2.oOoOOOO0(HttpClients.getClient(false, false))
            )
        }

        module?.o00O0o0o(context, glide, registry)
    }

    override fun oOoOOOO0(context: Context, builder: oo0OOOo_2) {
        module?.oOoOOOO0(context, builder)
    }

    companion object {
        // Module that both overrides above delegate to, when set.
        private var module: oOoOOOO0? = null

        @JvmStatic
        var sharedModule: oOoOOOO0?
            get() {
                return module
            }
            set(module) {
                AppGlideModule.module = module
            }

        @JvmStatic
        fun initialize() {
            // Does nothing.
        }
    }
}

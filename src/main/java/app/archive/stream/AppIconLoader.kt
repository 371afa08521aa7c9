/*
 * Glide model loader that turns an AppIdentity into its app icon Drawable. buildLoadData picks one
 * of three fetchers, depending on which field of the model is set, and Glide later calls loadData
 * on that fetcher. Every fetcher reads the icon through PackageManager on the calling thread. Each
 * fetcher reports through the callback exactly once: it calls onLoadFailed on any failure and
 * returns, and calls onDataReady otherwise. The factory builds a new loader for each build call
 * and keeps no state of its own.
 */
package app.archive.stream

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import com.u.boh.StringDecoder

class AppIconLoader(context: Context) : ModelLoader<AppIdentity, Drawable> {
    /**
     * Only the application context is stored, so the fetchers created later never hold on to the
     * Context passed in here.
     */
    private val appContext = context.applicationContext

    /**
     * Every AppIdentity is accepted; the choice of how to load it is made entirely in
     * buildLoadData.
     */
    override fun handles(model: AppIdentity) = true

    // Prefers the given ApplicationInfo, then the archive path, then the installed package name
    override fun buildLoadData(
        model: AppIdentity,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable> {
        return when {
            // All branches key the load on the model object itself, so cache hits depend on how
            // AppIdentity compares for equality, not on which fetcher runs.
            model.applicationInfo != null -> ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.ApplicationInfoFetcher(appContext, model))
            // For example, a model with no ApplicationInfo and alias "/sdcard/x.apk" gets the
            // archive fetcher, while an empty alias falls through to the lookup by package name.
            model.alias.isNotEmpty() -> ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.ArchiveIconFetcher(appContext, model))
            else -> ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.DefaultAppIconFetcher(appContext, model))
        }
    }

    class AppIconLoaderFactory(private val context: Context) : ModelLoaderFactory<AppIdentity, Drawable> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppIdentity, Drawable> = AppIconLoader(context)
        override fun teardown() {}
    }

    /**
     * The private constructor leaves the nested fetchers below as the only subclasses.
     */
    abstract class AppIconFetcher private constructor(
        val context: Context,
        val model: AppIdentity
    ) : DataFetcher<Drawable> {
        override fun getDataClass() = Drawable::class.java
        override fun getDataSource() = DataSource.LOCAL
        override fun cleanup() {}
        /**
         * There is nothing to cancel or release, because each load is a single synchronous
         * PackageManager call that runs to completion.
         */
        override fun cancel() {}
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            // A null or empty name fails at once, so PackageManager is never asked about a blank
            // package.
            if (model.name.isNullOrEmpty()) {
                callback.onLoadFailed(Resources.NotFoundException(StringDecoder.decode(byteArrayOf(), 11)))
                return
            }
            val packageManager = context.packageManager
            val applicationInfo = try {
                // A package that is not installed makes this call throw, and the exception is
                // handed to Glide as the failure.
                packageManager.getApplicationInfo(model.name, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            val result = try {
                packageManager.getApplicationIcon(applicationInfo)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            callback.onDataReady(result)
        }

        /**
         * Adds no behaviour of its own, so it uses the base lookup by installed package name.
         */
        class DefaultAppIconFetcher(context: Context, model: AppIdentity) : AppIconFetcher(context, model)

        class ApplicationInfoFetcher(context: Context, model: AppIdentity) : AppIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val packageManager = context.packageManager
                val result = try {
                    // A null ApplicationInfo here yields a null result, which the else branch
                    // below turns into a failure.
                    model.applicationInfo?.let { packageManager.getApplicationIcon(it) }
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                if (result != null) {
                    callback.onDataReady(result)
                } else {
                    callback.onLoadFailed(RuntimeException(StringDecoder.decode(byteArrayOf(), 76)))
                }
            }
        }

        class ArchiveIconFetcher(context: Context, model: AppIdentity) : AppIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val archiveFilePath = model.alias
                val packageManager = context.packageManager
                val applicationInfo = try {
                    // An unparsable or missing archive makes this return null instead of throwing;
                    // that case is handled by the null check below.
                    packageManager.getPackageArchiveInfo(archiveFilePath, 0)?.applicationInfo
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                if (applicationInfo == null) {
                    callback.onLoadFailed(RuntimeException(StringDecoder.decode(byteArrayOf(), 239) + archiveFilePath))
                    return
                }

                // Resources of an uninstalled archive are only reachable through its own path
                applicationInfo.sourceDir = archiveFilePath
                applicationInfo.publicSourceDir = archiveFilePath
                val result = try {
                    packageManager.getApplicationIcon(applicationInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                callback.onDataReady(result)
            }
        }
    }
}

/*
 * Registers GlideImageLoader as the loader held by BitmapImageLoader; initWithContext is the only
 * lifecycle callback here with any effect.
 */
package app.image.glide.adapter

import android.app.Application
import android.content.Context
import app.ads.api.lifecycle.LifecycleConfig
import app.ads.api.lifecycle.ModuleInitializer
import app.image.loader.BitmapImageLoader

class ImageLibInitializer : ModuleInitializer {

    // region 生命周期

    override fun onAttach(application: Application) = Unit

    override fun initWithContext(
        application: Application,
        attachContext: Context,
        isInDebugMode: Boolean
    ) {
        // The loader is assigned only when isInDebugMode is true; otherwise BitmapImageLoader is
        // left as it was.
        if (!isInDebugMode) return
        BitmapImageLoader.instance.get().assignValue(GlideImageLoader())
    }

    /**
     * The priority comes from the LifecycleConfig defaults.
     */
    override fun getPriority(): Int = LifecycleConfig.defaults.priority()

    override fun onAppStart(application: Application) = Unit

    override fun initSdk(application: Application, isInDebugMode: Boolean) = Unit

    override fun applyPriority(application: Application, priority: Int) = Unit

    // endregion
}

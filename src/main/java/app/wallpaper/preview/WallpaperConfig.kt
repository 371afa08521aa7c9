package app.wallpaper.preview

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.util.codec.decryptString
import app.util.display.DisplayUtils

/**
 * 配置对象，用于存储壁纸预览的各个元素的设置。
 */
class WallpaperConfig private constructor() {
    var isFitScreen: Boolean = true
    var source: String = ""
    var primaryDrawable: Drawable? = null
    var title: String? = null
    var secondaryDrawable: Drawable? = null
    var clickListener: View.OnClickListener? = null
    var wallpaperDrawable: Drawable? = null
    var previewDrawable: Drawable? = null
    var isEnabled = false
    /**
     * Fills wallpaperDrawable from WallpaperManager on the first call and caches it, so later
     * calls return that same drawable without checking the permission again. The permission name
     * comes from decryptString.
     */
    fun resolveWallpaper(context: Context): Drawable? {
        if (wallpaperDrawable == null) {
            // 没有权限时只能使用系统内置壁纸
            if (ContextCompat.checkSelfPermission(context, decryptString(byteArrayOf(), 85)) != 0) {
                wallpaperDrawable = WallpaperManager.getInstance(context).builtInDrawable
            } else {
                wallpaperDrawable = WallpaperManager.getInstance(context).drawable
            }
        }

        return wallpaperDrawable
    }

    /**
     * Returns where the preview image goes. If previewDrawable is not a BitmapDrawable, the result
     * is the top 80% of the screen. Bounds already set on the drawable are returned as they are.
     * Otherwise the bitmap is bottom-aligned in that area: for a 1080x2000 screen, h=1600, and a
     * 400px bitmap gives Rect(0,1200,1080,1600).
     */
    fun getPreviewBounds(context: Context): Rect {
        val d = previewDrawable as? BitmapDrawable
        val w: Int = DisplayUtils.getScreenWidth(context)
        val h = (DisplayUtils.getScreenRealHeight(context) * 0.8f).toInt()

        if (d == null) {
            return Rect(0, 0, w, h)
        }

        if (!d.bounds.isEmpty) {
            return d.bounds
        }

        // A missing bitmap counts as height 0, which gives an empty rect at y=h.
        val bh = d.bitmap?.height ?: 0
        return Rect(0, h - bh, w, h)
    }

    /**
     * Places the primary element against the right edge, vertically centred on the full real
     * height. Without a BitmapDrawable it uses a 128x128 box: for 1080x2000 that is
     * Rect(952,936,1080,1064).
     */
    fun getPrimaryBounds(context: Context): Rect {
        val d = primaryDrawable as? BitmapDrawable
        val w: Int = DisplayUtils.getScreenWidth(context)
        val h = (DisplayUtils.getScreenRealHeight(context))

        if (d == null) {
            return Rect(w - 128, h / 2 - 64, w, h / 2 + 64)
        }

        if (!d.bounds.isEmpty) {
            return d.bounds
        }

        val bw = d.bitmap?.width ?: 0
        val bh = d.bitmap?.height ?: 0
        // Integer halving drops odd pixels: bh=101 gives a box 100 tall.
        return Rect(w - bw, h / 2 - bh / 2, w, h / 2 + bh / 2)
    }

    /**
     * Every setter writes into the one config created here, and build() returns that same
     * instance, so setters called after build() still change it.
     */
    class Builder(
        private val context: Context,
    ) {
        private val config: WallpaperConfig = WallpaperConfig()

        fun primaryDrawable(drawable: Drawable): Builder {
            config.primaryDrawable = drawable
            return this
        }

        fun secondaryDrawable(drawable: Drawable): Builder {
            config.secondaryDrawable = drawable
            return this
        }


        fun build(): WallpaperConfig {
            return config
        }

        fun previewDrawable(drawable: Drawable): Builder {
            config.previewDrawable = drawable
            return this
        }


        fun clickListener(listener: View.OnClickListener): Builder {
            config.clickListener = listener
            return this
        }
    }
}

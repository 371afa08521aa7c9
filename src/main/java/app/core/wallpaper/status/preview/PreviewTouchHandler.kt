package app.core.wallpaper.status.preview

import android.content.Context
import android.view.MotionEvent
import app.databinding.mapper.WallpaperStatus

/**
 * Touches on the live wallpaper: a tap on the primary drawable shows or hides the preview image, then the
 * wallpaper is drawn again.
 */
class PreviewTouchHandler private constructor() {

    fun dispatchTouch(event: MotionEvent, context: Context, redraw: () -> Unit) {
        if (event.action != MotionEvent.ACTION_UP) return
        val config = WallpaperStatus.listener ?: return
        if (!config.getPrimaryBounds(context).contains(event.x.toInt(), event.y.toInt())) return
        WallpaperStatus.forwardEnabled(!config.isFitScreen)
        redraw()
    }

    companion object {
        @JvmStatic
        val instance: PreviewTouchHandler by lazy { PreviewTouchHandler() }
    }
}

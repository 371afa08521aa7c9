/*
 * Live wallpaper service whose engine paints drawables supplied by WallpaperStatus.listener onto
 * its surface. Touch events go through PreviewTouchHandler, which gets a redraw block. Visibility
 * changes repeat that redraw when the wallpaper is reported as set. The redraw paints the
 * background, then the primary layer, then, with fit-screen on, the preview layer. Surface
 * creation in preview mode logs analytics events and paints the secondary drawable instead.
 */
package com.x.gcp

import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import app.databinding.mapper.WallpaperStatus
import app.core.wallpaper.status.preview.PreviewTouchHandler
import app.logging.Log2
import app.binding.layout2.AnalyticsLogger
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder

class LiveWallpaperService : WallpaperService() {
    /**
     * As a getter, the tagged logger is looked up again on every access rather than cached.
     */
    private val provider: Log2.TaggedLogger
        get() = Log2.getLoggerForTag(StringDecoder.decode(byteArrayOf(), 40))

    override fun onCreateEngine(): Engine {
        return RendererEngine()
    }

    inner class RendererEngine : Engine() {
        override fun onTouchEvent(event: MotionEvent?) {
            super.onTouchEvent(event)
            // A null event still reaches the superclass but never the touch handler.
            if (event == null) return
            PreviewTouchHandler.instance.dispatchTouch(event, this@LiveWallpaperService) {
                // dispatchTouch decides whether this block runs; if the canvas cannot be locked,
                // nothing is drawn or posted.
                val canvas = surfaceHolder?.lockCanvas() ?: return@dispatchTouch

                // Background first, then the layers on top of it
                WallpaperStatus.listener?.resolveWallpaper(this@LiveWallpaperService)?.apply {
                    // The background is stretched to the full canvas, e.g. 1080 by 2400 gives
                    // bounds (0, 0, 1080, 2400).
                    setBounds(0, 0, canvas.width, canvas.height)
                    draw(canvas)
                }

                // Unlike the visibility redraw, the primary layer keeps whatever bounds it already
                // has.
                WallpaperStatus.listener?.primaryDrawable?.apply {
                    draw(canvas)
                }

                if (WallpaperStatus.listener?.isFitScreen == true) {
                    WallpaperStatus.listener?.previewDrawable?.apply {
                        // Bounds change only when the listener returns non-null ones; otherwise
                        // the previous bounds stay.
                        WallpaperStatus.listener?.getPreviewBounds(this@LiveWallpaperService)?.let { bounds = it }
                        draw(canvas)
                    }
                }

                // Posting releases the canvas locked above and shows the frame.
                surfaceHolder?.unlockCanvasAndPost(canvas)
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)

            // Runs on every surface creation, whether or not this is a preview.
            WallpaperStatus.postActiveState()

            provider.debug(StringDecoder.decode(byteArrayOf(), 23) + isPreview + "]")

            // Analytics events and the secondary layer apply only to preview engines.
            if (isPreview) {
                AnalyticsLogger.logEvent(
                    StringDecoder.decode(byteArrayOf(), 192),
                    params = mapOf(decryptString(byteArrayOf(), 16) to StringDecoder.decode(byteArrayOf(), 156)),
                )

                // With a null listener, toString yields the text "null" for both values.
                AnalyticsLogger.logEvent(
                    StringDecoder.decode(byteArrayOf(), 20), params = mapOf(
                        decryptString(byteArrayOf(), 96) to WallpaperStatus.listener?.isEnabled.toString(),
                        StringDecoder.decode(byteArrayOf(), 51) to WallpaperStatus.listener?.source.toString()
                    )
                )

                // A null canvas ends the method after the events are logged.
                val canvas = holder?.lockCanvas() ?: return

                WallpaperStatus.listener?.secondaryDrawable?.apply {
                    setBounds(0, 0, canvas.width, canvas.height)
                    draw(canvas)
                }

                holder?.unlockCanvasAndPost(canvas)
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            provider.debug(decryptString(byteArrayOf(), 92))
            // Surface teardown passes the service to WallpaperStatus to sync its state.
            WallpaperStatus.syncWallpaperState(this@LiveWallpaperService)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Drawing needs both a visible engine and a wallpaper reported as set.
            val currentStatus = isVisible && WallpaperStatus.isWallpaperSet(this@LiveWallpaperService)
            provider.debug(decryptString(byteArrayOf(), 231) + currentStatus + "]")
            if (currentStatus) {
                val canvas = surfaceHolder?.lockCanvas() ?: return
                WallpaperStatus.listener?.resolveWallpaper(this@LiveWallpaperService)?.apply {
                    setBounds(0, 0, canvas.width, canvas.height)
                    draw(canvas)
                }
                WallpaperStatus.listener?.primaryDrawable?.apply {
                    // The non-null assertion requires getPrimaryBounds to return bounds whenever a
                    // primary drawable exists; a null result throws.
                    bounds = WallpaperStatus.listener?.getPrimaryBounds(this@LiveWallpaperService)!!
                    draw(canvas)
                }

                if (WallpaperStatus.listener?.isFitScreen == true) {
                    WallpaperStatus.listener?.previewDrawable?.apply {
                        // The same assertion applies to preview bounds when fit-screen is on.
                        bounds = WallpaperStatus.listener?.getPreviewBounds(this@LiveWallpaperService)!!
                        draw(canvas)
                    }
                }

                surfaceHolder?.unlockCanvasAndPost(canvas)
            }
        }
    }
}

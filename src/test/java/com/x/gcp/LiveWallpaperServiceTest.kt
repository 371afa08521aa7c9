/*
 * Checks two things about LiveWallpaperService. First, the manifest exposes it as the package's
 * one wallpaper service, behind BIND_WALLPAPER. Second, its engine leaves isFitScreen alone for a
 * tap outside the primary button and clears it for a tap inside. A config with a solid primary
 * drawable is published through WallpaperStatus. Then one ACTION_UP outside the button and one at
 * the button's centre are sent to a fresh engine.
 */
package com.x.gcp

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.WindowManager
import app.databinding.mapper.WallpaperStatus
import app.wallpaper.preview.WallpaperConfig
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperServiceTest {

    @Test
    fun theManifestOffersTheWallpaperAndATapOnItsButtonHidesThePreview() {
        val service = Robolectric.buildService(LiveWallpaperService::class.java).create().get()
        // single() fails unless exactly one service of this package answers the wallpaper action.
        val found = service.packageManager.queryIntentServices(
            Intent(WallpaperService.SERVICE_INTERFACE).setPackage(service.packageName), PackageManager.GET_META_DATA
        ).single().serviceInfo
        assertEquals(LiveWallpaperService::class.java.name, found.name)
        assertEquals(android.Manifest.permission.BIND_WALLPAPER, found.permission)

        // DisplayUtils asks for the window manager under a hidden name: answer that name's token
        val shadowContext = Shadow.extract<ShadowContextImpl>(service.baseContext)
        val windowManager = service.getSystemService(WindowManager::class.java)
        listOf(143, 252).forEach { shadowContext.setSystemService(StringDecoder.token(it), windowManager) }
        val config = WallpaperConfig.Builder(service).primaryDrawable(ColorDrawable(0xFF2E7D32.toInt())).build()
        // The config is published before onCreateEngine; in this test WallpaperStatus is the
        // engine's only link to it.
        WallpaperStatus.setListenerState(config)
        val engine = service.onCreateEngine()
        val button = config.getPrimaryBounds(service)
        // Point (1, 1) lies outside the button here, so isFitScreen must stay true.
        val outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0)
        engine.onTouchEvent(outside)
        assertTrue(config.isFitScreen)
        // The centre of the button's own bounds is inside it by construction.
        val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, button.exactCenterX(), button.exactCenterY(), 0)
        engine.onTouchEvent(tap)
        assertFalse(config.isFitScreen)
    }
}

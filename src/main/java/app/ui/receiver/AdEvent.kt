/*
 * Turns a matching broadcast into a debounced check of whether the current live wallpaper belongs
 * to this app, sending one analytics message if it does and another if not. onReceive only pushes
 * a random string into a state flow. A coroutine started at construction collects that flow with a
 * 500 ms debounce, so a burst of broadcasts leads to one check. Each check first calls
 * WallpaperStatus.syncWallpaperState.
 */
package app.ui.receiver

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.binding.layout2.AnalyticsLogger
import app.binding.DebugLog
import app.databinding.mapper.WallpaperStatus
import app.reactive.util.launchInContext
import app.ui.base.AppContext
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Receives a broadcast and, debounced, reports whether this app's wallpaper is the active one.
 */
class AdEvent : BroadcastReceiver() {
    /**
     * A StateFlow drops a value equal to the current one, so random strings let repeated
     * broadcasts count as changes. The initial empty value also passes the debounce, so one check
     * runs about 500 ms after construction.
     */
    val state: MutableStateFlow<String> = MutableStateFlow("")

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            decryptString(byteArrayOf(), 17) -> {
                DebugLog.Log2.warnMessage(StringDecoder.decode(byteArrayOf(), 147))
                // tryEmit on a MutableStateFlow always succeeds, so onReceive never blocks here.
                state.tryEmit(Random.nextInt().toString())
            }
        }
    }

    init {
        launchInContext {
            state
                .debounce(500L)
                .collectLatest {
                    val application = AppContext.shared.application
                    WallpaperStatus.syncWallpaperState(application)
                    val wallpaperManager = WallpaperManager.getInstance(application)
                    // wallpaperInfo is null when the wallpaper is not a live wallpaper, which
                    // falls into the else branch.
                    val wallpaperInfo = wallpaperManager.wallpaperInfo
                    if (wallpaperInfo?.packageName == application.packageName) {
                        AnalyticsLogger.instance.sendMessage(decryptString(byteArrayOf(), 6))
                    } else {
                        AnalyticsLogger.instance.sendMessage(decryptString(byteArrayOf(), 66))
                    }
                }
        }
    }
}

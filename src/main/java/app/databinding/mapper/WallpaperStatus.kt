/*
 * Tracks whether this app's live wallpaper is the current system wallpaper, and publishes that as
 * setState, next to a separate activeState signal, both as LiveData. openWallpaperPicker clears
 * both values and starts an activity whose intent names LiveWallpaperService. It then waits up to
 * five seconds on an IO coroutine for activeState to become true, which postActiveState supplies,
 * and posts false to setState if that true never comes. syncWallpaperState re-reads the system
 * wallpaper, logs analytics and publishes the result. A single shared WallpaperConfig listener
 * receives the fit-screen flag and the preview image loaded by loadWallpaperImage.
 */
package app.databinding.mapper

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.binding.layout2.AnalyticsLogger
import app.logging.Log2
import app.services.locator.ServiceHub
import app.wallpaper.preview.WallpaperConfig
import com.u.boh.StringDecoder
import com.x.gcp.LiveWallpaperService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.image.loader.ImageLoader
import app.image.loader.request.transition.ImageTargetCallback
import app.image.loader.request.target.ImageTarget
import app.runtime.flags.core.RuntimeFlags

object WallpaperStatus {

    /**
     * Upper bound on how long openWallpaperPicker waits for activeLiveData to turn true before it
     * reports the wallpaper as not set.
     */
    private const val ACTIVE_CHECK_DELAY_MS = 5000L

    /**
     * Gap between the first and second navigateTo call in applyWallpaper.
     */
    private const val ROUTE_RETRY_DELAY_MS = 5000L

    private fun getManager(): Log2.TaggedLogger = Log2.getLoggerForTag(StringDecoder.decode(byteArrayOf(), 19))

    /**
     * Observers see null after resetLiveData, then true or false once an outcome is known.
     */
    val activeState: LiveData<Boolean>
        get() = activeLiveData

    val setState: LiveData<Boolean>
        get() = setStateLive

    /**
     * SupervisorJob keeps one failing launched task from cancelling the others; the scope is never
     * cancelled, so it lasts as long as the object.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)


    /**
     * Safe to call off the main thread: analytics and logging run on the caller's thread, and only
     * the LiveData write moves to the main thread; with no listener, isEnabled and source are
     * logged as the text "null".
     */
    fun syncWallpaperState(context: Context) {
        val isSet = isWallpaperSet(context)
        if (isSet) {
            AnalyticsLogger.logEvent(
                StringDecoder.decryptString(byteArrayOf(), 43), mapOf(
                    StringDecoder.decryptString(byteArrayOf(), 236) to listener?.isEnabled
                        .toString(), StringDecoder.decode(byteArrayOf(), 224) to listener?.source.toString()
                )
            )
            AnalyticsLogger.logEvent(
                StringDecoder.decryptString(byteArrayOf(), 65), mapOf(
                    StringDecoder.decode(byteArrayOf(), 245) to StringDecoder.decryptString(byteArrayOf(), 127)
                )
            )
        } else {
            AnalyticsLogger.logEvent(
                StringDecoder.decryptString(byteArrayOf(), 116), mapOf(
                    StringDecoder.decode(byteArrayOf(), 75) to StringDecoder.decryptString(byteArrayOf(), 42)
                )
            )
        }
        getManager().wtf(StringDecoder.decode(byteArrayOf(), 215) + isSet + "]")
        // setValue must run on the main thread; a new MainScope is created on every call.
        MainScope().launch {
            setStateLive.value = isSet
        }
    }


    /**
     * setListenerState can replace or clear this at any time without touching configured, while
     * registerListener only sets it the first time.
     */
    var listener: WallpaperConfig? = null
        private set

    fun setListenerState(l: WallpaperConfig?) {
        listener = l
    }


    /**
     * The true posted here is what ends the wait started in openWallpaperPicker.
     */
    fun postActiveState() {
        MainScope().launch {
            activeLiveData.value = true
        }
    }


    /**
     * Must be called on the main thread, since it writes setStateLive.value directly; when the
     * wallpaper is already set it publishes true and launches nothing.
     */
    fun openWallpaperPicker(context: Context) {
        if (isWallpaperSet(context)) {
            getManager().wtf(StringDecoder.decode(byteArrayOf(), 115))
            setStateLive.value = true
            AnalyticsLogger.logEvent(
                StringDecoder.decode(byteArrayOf(), 93), mapOf(
                    StringDecoder.decode(byteArrayOf(), 172) to StringDecoder.decryptString(byteArrayOf(), 147)
                )
            )
            return
        }
        // Clearing first stops a true left from an earlier round from ending the timeout wait at
        // once.
        resetLiveData()
        val intent = Intent(StringDecoder.decryptString(byteArrayOf(), 38)).apply {
            putExtra(
                StringDecoder.decode(byteArrayOf(), 189),
                ComponentName(context.packageName, LiveWallpaperService::class.java.name)
            )
            // An Application context has no task, so the activity needs FLAG_ACTIVITY_NEW_TASK;
            // this assignment replaces any other flags.
            if (context is Application) flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // The timeout wait below still runs after a failed start, so false may be published
            // twice.
            setStateLive.value = false
            getManager().fatal(StringDecoder.decode(byteArrayOf(), 249) + e.message)
        }
        // Report "not set" when no active signal arrives before the timeout
        scope.launch {
            // Yields the first true seen within 5000 ms, or null when the time runs out.
            val flag = withTimeoutOrNull(ACTIVE_CHECK_DELAY_MS) {
                activeLiveData.asFlow().first { it == true }.also {
                    getManager().wtf(StringDecoder.decode(byteArrayOf(), 164) + it)
                }
            }
            if (flag == null) {
                getManager().wtf(StringDecoder.decode(byteArrayOf(), 205))
                // postValue is used because this coroutine runs on Dispatchers.IO.
                setStateLive.postValue(false)
            }
        }
    }


    /**
     * Only ever moves from false to true, once; nothing here resets it.
     */
    private val configured = AtomicBoolean(false)

    fun registerListener(wallpaperConfig: WallpaperConfig) {
        // With repeated or concurrent calls, only the first caller's config is stored.
        if (configured.compareAndSet(false, true)) {
            listener = wallpaperConfig
        }
    }


    fun isConfigured(): Boolean = configured.get()

    fun forwardEnabled(enabled: Boolean) {
        listener?.isFitScreen = enabled
    }

    /**
     * A static image wallpaper has no WallpaperInfo, so the null result compares unequal and gives
     * false.
     */
    fun isWallpaperSet(context: Context): Boolean {
        val wallpaperInfo = WallpaperManager.getInstance(context.applicationContext).wallpaperInfo
        return wallpaperInfo?.packageName == context.packageName
    }

    // Clears the values in place, so that observers stay on the live data that gets the outcome
    fun resetLiveData() {
        setStateLive.value = null
        activeLiveData.value = null
    }

    /**
     * Holds null while the outcome is pending, then true or false.
     */
    private var setStateLive = MutableLiveData<Boolean>()

    private var activeLiveData = MutableLiveData<Boolean>()

    /**
     * Does nothing when the runtime flag is off or the wallpaper is already set; otherwise it
     * navigates at once and again 5000 ms later on an IO thread, without re-checking between the
     * two calls.
     */
    fun applyWallpaper(context: Context) {
        if (!RuntimeFlags.isEnabled()) {
            getManager().wtf(StringDecoder.decryptString(byteArrayOf(), 227))
            return
        }
        if (isWallpaperSet(context)) {
            getManager().wtf(StringDecoder.decryptString(byteArrayOf(), 148))
            return
        }
        getManager().wtf(StringDecoder.decode(byteArrayOf(), 119))
        // With no route provider, the safe call skips navigation.
        ServiceHub.INSTANCE.getRouteProvider()
            ?.navigateTo(context, LiveWallpaperService::class.java.name)
        // Navigate once more after a delay
        scope.launch {
            delay(ROUTE_RETRY_DELAY_MS)
            ServiceHub.INSTANCE.getRouteProvider()
                ?.navigateTo(context, LiveWallpaperService::class.java.name)
        }
    }

    fun loadWallpaperImage(context: Context, imageUrl: String, title: String) {
        getManager().wtf(StringDecoder.decode(byteArrayOf(), 51) + imageUrl + "]")
        AnalyticsLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 89), mapOf(
                StringDecoder.decryptString(byteArrayOf(), 193) to imageUrl,
                StringDecoder.decryptString(byteArrayOf(), 95) to if (isWallpaperSet(context)) StringDecoder.decode(byteArrayOf(), 145) else StringDecoder.decode(byteArrayOf(), 127)
            )
        )
        // The drawable is stored before the bounds are applied, because the bounds are set on the
        // listener's stored drawable; this has no effect when there is no listener.
        val newTarget = object : ImageTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                callback: ImageTargetCallback<in Drawable>?
            ) {
                listener?.previewDrawable = resource
                listener?.getPreviewBounds(context)?.let { rect ->
                    listener?.previewDrawable?.bounds = rect
                }
                listener?.title = title
            }

            // Leaves the listener's last preview drawable in place.
            override fun onLoadCleared(resource: Drawable?) {
            }
        }
        ImageLoader.with(context).load(imageUrl).into(newTarget)
    }


}

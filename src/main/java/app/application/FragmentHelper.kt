package app.application

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.context.AppStartup
import app.navigation.FragmentRequest
import app.ui.util2.FragmentNavigator
import com.u.boh.StringDecoder

/*
 * Helpers for fragment operations.
 *
 * Provides functionality to create Fragments using AppStartup and replace them in containers.
 * Also exposes the global Application instance.
 */

/** Returns the global Application instance. */
val application: Application
    get() = AppState.application

/**
 * Creates a Fragment using an application logic code.
 *
 * @param context The context to start with.
 * @param code The application logic code.
 * @return The created Fragment, or null if creation fails.
 */
fun createFragment(context: Context, code: String): Fragment? {
    return try {
        var fragment: Fragment? = null
        AppStartup.fromString(code).start(context) { req: FragmentRequest ->
            fragment = req.fragment
        }
        fragment
    } catch (e: Exception) {
        AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 22) + e.message)
        null
    }
}

/**
 * Replaces the fragment in the specified container.
 *
 * @param fragmentManager FragmentManager.
 * @param containerId Container ID.
 * @param fragment The Fragment to replace in.
 */
fun replaceFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment?) {
    val current = fragment ?: fragmentManager.findFragmentById(containerId)
    if (current != null) {
        FragmentNavigator.replaceFragment(fragmentManager, current, containerId)
    }
}

/** The helpers above as the callers name them: FragmentHelper.createFragment(...) and so on. */
object FragmentHelper {
    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun createFragment(context: Context, code: String): Fragment? = app.application.createFragment(context, code)

    /** Same as [createFragment]: the fragment for a route code. */
    @JvmStatic
    fun findFragment(context: Context, code: String): Fragment? = app.application.createFragment(context, code)

    @JvmStatic
    fun replaceFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment?) =
        app.application.replaceFragment(fragmentManager, containerId, fragment)
}

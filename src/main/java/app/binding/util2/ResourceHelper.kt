package app.binding.util2

import android.content.res.Resources
import androidx.annotation.StringRes
import app.application.AppState

/**
 * Helper class for accessing resources.
 *
 * Encapsulates the logic for retrieving string resources using application context.
 */
object ResourceHelper {

    /**
     * Retrieves a string from resources.
     *
     * @param resId The resource ID.
     * @return The string associated with the given resource ID.
     */
    fun getString(@StringRes resId: Int): String = getResources().getString(resId)

    /**
     * Retrieves the application's Resources object.
     *
     * @return The Resources object.
     */
    fun getResources(): Resources = AppState.application.resources
}

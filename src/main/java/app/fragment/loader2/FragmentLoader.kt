package app.fragment.loader2

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.core.context.AppStartup
import app.application.AppLogger
import app.application.FragmentHelper
import app.binding.model.Named
import com.u.boh.StringDecoder

// Object that loads fragments based on their IDs
object FragmentLoader {

    // Map to store loaded item metadata (id -> Item)
    private val itemsById = ArrayMap<Any, Named>( )

    // Block executed once when the object is first initialized
    // Loads fragment items and logs their IDs
    init {
        loadItems()
        // The decoded value is not used
        StringDecoder.decryptString(byteArrayOf(), 176)
    }

    /**
     * Loads items (metadata containing fragment name and ID) via [AppStartup].
     * Then stores them in the [itemsById] map and logs their IDs.
     */
    fun loadItems() {
        // Iterate through all fragment items provided by AppStartup
        for (item in AppStartup.forClass(Named::class.java).getAll()) {
            val id = item.id
            itemsById[id] = item

            // Log the loaded fragment ID for debugging
            AppLogger.logInfo(
                StringDecoder.decryptString(byteArrayOf(), 255),
                StringDecoder.decryptString(byteArrayOf(), 52) + id
            )
        }
    }

    /**
     * Returns a Fragment instance based on the given [fragmentId].
     * It fetches the fragment name from [itemsById], loads it dynamically
     * via AppStartup, and returns the resulting fragment.
     */
    fun getFragment(fragmentId: Any): Fragment? {

        // Retrieve the fragment name associated with this ID
        val fragmentName = itemsById[fragmentId]?.name

        // Variable to hold the final loaded fragment
        var result: Fragment? = null

        try {
            // If no fragment name is found, log a debug warning
            if (fragmentName.isNullOrEmpty()) {
                AppLogger.logDebug(
                    StringDecoder.decode(byteArrayOf(), 50),
                    StringDecoder.decryptString(byteArrayOf(), 42) + fragmentId
                )
            } else {

                // Load the fragment class dynamically via AppStartup
                AppStartup.fromString(fragmentName)
                    .start(FragmentHelper.getApplication()) { request ->

                        // Log information about which fragment was requested
                        AppLogger.logInfo(
                            StringDecoder.decode(byteArrayOf(), 224),
                            StringDecoder.decryptString(byteArrayOf(), 211) + fragmentId +
                                StringDecoder.decryptString(byteArrayOf(), 218) + fragmentName +
                                StringDecoder.decryptString(byteArrayOf(), 95) + request.target
                        )

                        // Return the newly created fragment instance
                        result = request.fragment
                    }
            }
        } catch (e: Exception) {
            // Catch errors during fragment loading
            AppLogger.logDebug(
                StringDecoder.decryptString(byteArrayOf(), 222),
                StringDecoder.decryptString(byteArrayOf(), 33) + e.message
            )
            result = null
        }

        // Return final loaded fragment (or null if failed)
        return result
    }
}

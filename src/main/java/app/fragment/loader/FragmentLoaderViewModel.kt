/*
 * Resolves a Fragment for a type string and hands it to a consumer wrapped in a Resource.
 * loadFragment chooses the path: one particular type goes to deliverFragment, which builds the
 * fragment synchronously through FragmentRouter. Every other type runs fetchFragment in the
 * activity's lifecycleScope, which looks up a default config in TabManager and awaits the fragment
 * it produces. A missing config, an empty result or an error while awaiting is reported as a
 * Resource carrying a message.
 */
package app.fragment.loader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import app.fragment.router.FragmentRouter
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull
import tabs.TabManager

class FragmentLoaderViewModel : ViewModel() {

    private fun deliverFragment(
        activity: FragmentActivity,
        type: String,
        consumer: ValueConsumer<Resource<Fragment>>
    ) {
        // Creates the fragment with index 0 and a decoded key; a null result becomes a message
        // Resource below.
        val fragment = FragmentRouter.holder.get()
            .createFragment(0, decryptString(byteArrayOf(), 167))

        consumer.accept(
            fragment
                ?.let { Resource.createSuccess(data = it) }
                ?: Resource.createResource(
                    msg = decryptString(byteArrayOf(), 134)
                )
        )
    }

    /**
     * Fetches the fragment for the given type through TabManager.
     */
    private suspend fun fetchFragment(activity: FragmentActivity, type: String): Resource<Fragment> {
        val result: Resource<Fragment>? = run {
            // A type with no default config leaves the run block early with a message Resource.
            val defaultConfig = TabManager.getDefaultByType(type)
                ?: return@run Resource.createResource(
                    msg = decryptString(byteArrayOf(), 177)
                )

            val singleThread = TabManager.createFragment(
                activity = activity,
                config = defaultConfig
            )

            try {
                // Suspends until the source emits its first item; completing without one gives
                // null, which maps to a message Resource.
                val fragment = singleThread.awaitFirstOrNull()
                if (fragment != null) {
                    Resource.createSuccess(fragment)
                } else {
                    Resource.createResource(
                        msg = decryptString(byteArrayOf(), 12)
                    )
                }
            } catch (e: Throwable) {
                // An error while awaiting is printed and turned into a message Resource, so the
                // caller still receives a value.
                e.printStackTrace()
                Resource.createResource(
                    msg = decryptString(byteArrayOf(), 141)
                )
            }
        }

        return result ?: Resource.createResource(
            msg = decryptString(byteArrayOf(), 78)
        )
    }

    fun loadFragment(
        activity: FragmentActivity,
        type: String,
        consumer: ValueConsumer<Resource<Fragment>>
    ) {
        // Only this type takes the synchronous path, and the consumer is called before
        // loadFragment returns.
        if (type == decryptString(byteArrayOf(), 223)) {
            deliverFragment(
                activity = activity,
                type = type,
                consumer = consumer
            )
        } else {
            // The coroutine is bound to the activity's lifecycle, so the consumer is not called if
            // the activity is destroyed first.
            activity.lifecycleScope.launch {
                val result = fetchFragment(activity, type)
                consumer.accept(result)
            }
        }
    }


    companion object {
        /**
         * JvmField exposes TAG to Java callers as a plain static field.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 162)
    }

}

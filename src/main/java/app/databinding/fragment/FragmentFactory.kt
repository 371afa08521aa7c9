/*
 * Holds a settable, initially null BiFunction that builds a Fragment from an Int and a Request2,
 * plus the Request2 type it takes.
 */
package app.databinding.fragment

import androidx.fragment.app.Fragment
import app.module.feature.binding.ads.config.AdLiveResult
import io.reactivex.rxjava3.functions.BiFunction

object FragmentFactory {
    //this BiFunction is @FunctionalInterface
    var factory: BiFunction<Int, Request2, Fragment>? = null

    class Request2(
        val provider: AdLiveResult,
        val cached: Boolean,
        val lazy: Boolean = false
    ) {
        var enabled = false
    }
}

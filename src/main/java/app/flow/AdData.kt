package app.flow

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity

/**
 * The ad state ResumeGateState reads: when the last request went out, and a run of the gate that waits
 * the given delay (when required) and then hands the outcome to the callback. Nothing in the tree
 * implements it or creates ResumeGateState.
 */
interface AdData {

    val lastRequestTime: Long

    suspend fun runDelayedIfRequired(required: Boolean, delayMs: Long, activity: FragmentActivity, callback: Consumer<Boolean>)
}

/*
 * Suspends until the owner is resumed, then registers a LoadCallbackImpl carrying the tag and
 * callback through EventLogger's notifyStopped.
 */
package app.flow

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed
import app.logging.bridge.EventLogger

suspend fun lifecycleGateJob(
    activity: LifecycleOwner,
    tag: String,
    callback: Consumer<Boolean>,
) {
    activity.whenResumed {
        EventLogger.instance
            .notifyStopped(activity, tag, LoadCallbackImpl(tag, callback))
    }
}

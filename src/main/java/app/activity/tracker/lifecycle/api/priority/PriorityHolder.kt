package app.activity.tracker.lifecycle.api.priority

import app.ads.api.lifecycle.InitPriority

/** The shared default module priority, as AdaptInitializer asks for it. */
object PriorityHolder {
    fun priority(): Int = InitPriority.value()
}

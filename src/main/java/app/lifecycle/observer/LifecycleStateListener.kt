package app.lifecycle.observer

import androidx.lifecycle.LifecycleEventObserver

/** Told of every lifecycle event of what it observes. */
interface LifecycleStateListener : LifecycleEventObserver

package app.network.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope the ad-load timeouts (session/events DelayedTaskBase) run in, under the name they import; on the main thread. */
object NoProxySelector {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}

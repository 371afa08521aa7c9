package ads.banner.manager

import androidx.lifecycle.MutableLiveData
import app.model.descriptor.Slot
import app.network.http.NoProxySelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad work queue: runs the ad sync jobs (launch, on the main thread like the session timeouts), and
 * keeps the shown ads whose slots are still served (a [Slot] per shown ad, dropped once its ad is no
 * longer ready or its slot is shown again), with the slot the preload check publishes.
 */
class TaskQueue private constructor() {

    val items: MutableList<Slot> = CopyOnWriteArrayList()

    /** Ad urls ending in one of these are kept as slots (NetworkTraceLogger). */
    val suffixes: MutableList<String> = CopyOnWriteArrayList()

    var isEnabled: Boolean = false

    var timeoutMs: Long = 0

    val resultLiveData: MutableLiveData<String> = MutableLiveData()

    val currentSlot: Slot?
        get() = items.firstOrNull()

    fun add(slot: Slot) {
        items.add(slot)
    }

    fun removeById(position: Int): TaskQueue {
        items.removeAll { it.position == position }
        return this
    }

    fun endsWithSuffix(url: String): Boolean = suffixes.any { it.isNotEmpty() && url.endsWith(it) }

    companion object {
        private val lazyInstance = lazy { TaskQueue() }

        @JvmStatic
        val instance: TaskQueue get() = lazyInstance.value

        @JvmStatic
        fun get(): TaskQueue = instance

        /** Drops the slots whose ad is no longer ready and hands the queue on. */
        @JvmStatic
        fun removeExpired(): TaskQueue {
            instance.items.removeAll { it.flag?.apply() == false }
            return instance
        }

        @JvmStatic
        fun launch(block: suspend CoroutineScope.() -> Unit): Job = NoProxySelector.scope.launch(block = block)
    }
}

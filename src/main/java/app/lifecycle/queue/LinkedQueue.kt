/*
 * Wraps a ConcurrentLinkedQueue as a first-in, first-out queue that concurrent callers can share.
 * enqueue and offer both append to the tail, and dequeue takes from the head or returns null when
 * the queue is empty.
 */
package app.lifecycle.queue

import com.u.boh.StringDecoder.decryptString
import java.util.concurrent.ConcurrentLinkedQueue

class LinkedQueue<T> {
    companion object {
        @JvmField
        val queueTag = decryptString(byteArrayOf(), 109)
    }

    private val items = ConcurrentLinkedQueue<T>()

    fun contains(o: T): Boolean {
        return items.contains(o)
    }

    fun enqueue(o: T) {
        items.add(o)
    }

    fun offer(o: T) {
        items.add(o)
    }

    fun remove(o: T): Boolean {
        return items.remove(o)
    }

    fun isNotEmpty(): Boolean {
        return items.isNotEmpty()
    }

    fun dequeue(): T? {
        return items.poll()
    }

    /**
     * ConcurrentLinkedQueue counts its size by walking every node, so this takes linear time and
     * can be out of date while other threads change the queue.
     */
    fun size(): Int {
        return items.size
    }
}

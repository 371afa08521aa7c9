/*
 * Tracks which stages have been reached and applies each requested stage through the overridable
 * setState, always on the main thread. requestState hands its work to runOnMainThread, maps the
 * entry to one AtomicBoolean latch, and calls setState only if compareAndSet changes that latch
 * from false to true. Subclasses can read most latches through the isFlag properties, and they
 * inherit the delay timer from DelayedTaskBase, so they must provide onTimeout.
 */
package app.session.events

import android.os.Handler
import android.os.Looper
import app.binding.callback.ValueConsumer
import app.media.preview.Entry
import app.util.codec.decryptString
import java.util.concurrent.atomic.AtomicBoolean

/** The name the ad-load handlers (SessionEventHandler, StatusReporter) extend. */
typealias AbstractStateHandler = AdErrorCode

abstract class AdErrorCode : DelayedTaskBase() {

    /**
     * Bound to the main looper, so a posted consumer runs on the main thread whichever thread
     * called runOnMainThread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds the entry last given to setState and starts at IDLE. requestState never applies IDLE
     * or any unlisted entry, because those reach the empty else branch. Only this class can write
     * it, so overrides must call super to change it.
     */
    var state: Entry = Entry.IDLE
        private set

    /**
     * Taken at construction from the wall clock, so a change to the system clock also shifts what
     * elapsedMillis returns.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * Nothing in this class resets these latches, so a stage is applied at most once per instance.
     * THREE and THREE_ALT share flagThree, and FIVE and FIVE_ALT share flagFive.
     */
    private val flagOne = AtomicBoolean(false)
    private val flagTwo = AtomicBoolean(false)
    private val flagThree = AtomicBoolean(false)
    private val flagFour = AtomicBoolean(false)
    private var flagFive = AtomicBoolean(false)
    private var flagSix = AtomicBoolean(false)
    private var flagSeven = AtomicBoolean(false)
    private var flagEight = AtomicBoolean(false)
    private var flagNine = AtomicBoolean(false)

    /**
     * The consumer always receives true, so callers gain only the move to the main thread. When
     * the call is posted, state has not yet changed when requestState returns.
     */
    fun runOnMainThread(consumer: ValueConsumer<Boolean>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            consumer.accept(true)
        } else {
            mainHandler.post { consumer.accept(true) }
        }
    }

    companion object {
        val encodedLabel: String = decryptString(
            byteArrayOf(), 191
        )
    }

    /**
     * Read-only views of the latches. flagOne has no getter here.
     */
    val isFlagFour: Boolean get() = flagFour.get()
    val isFlagNine: Boolean get() = flagNine.get()
    val isFlagSix: Boolean get() = flagSix.get()
    val isFlagEight: Boolean get() = flagEight.get()
    val isFlagThree: Boolean get() = flagThree.get()
    val isFlagSeven: Boolean get() = flagSeven.get()
    val isFlagTwo: Boolean get() = flagTwo.get()
    val isFlagFive: Boolean get() = flagFive.get()

    /**
     * For example, built at 1000 and called at 1750, this returns 750.
     */
    fun elapsedMillis(): Long {
        return System.currentTimeMillis() - startTime
    }

    /**
     * Every transition from requestState comes through here. This base version ignores label.
     */
    open fun setState(entry: Entry, label: String = "") {
        state = entry
    }

    // Each state is applied only the first time its flag is raised; SEVEN is applied every time.
    fun requestState(entry: Entry, label: String = "") {
        runOnMainThread(object : ValueConsumer<Boolean> {
            override fun accept(value: Boolean) {
                // Two requests for one group, even if both are posted, still apply only once. For
                // example, THREE followed by THREE_ALT applies only THREE.
                when (entry) {
                    Entry.ONE -> {
                        if (flagOne.compareAndSet(false, true)) {
                            setState(entry, label)
                        }
                    }
                    Entry.TWO -> {
                        if (flagTwo.compareAndSet(false, true)) {
                            setState(entry, label)
                        }
                    }
                    Entry.THREE, Entry.THREE_ALT -> {
                        if (flagThree.compareAndSet(false, true)) {
                            setState(entry, label)
                        }
                    }
                    Entry.FOUR -> {
                        if (flagFour.compareAndSet(false, true)) {
                            setState(entry, label)
                        }
                    }
                    Entry.FIVE, Entry.FIVE_ALT -> {
                        if (flagFive.compareAndSet(false, true)) {
                            setState(entry, label)
                        }
                    }
                    Entry.SIX -> {
                        if (flagSix.compareAndSet(false, true)) {
                            setState(entry, label)
                        }
                    }
                    // flagSeven is raised but never tested here. It is only read back through
                    // isFlagSeven.
                    Entry.SEVEN -> {
                        flagSeven.set(true)
                        setState(entry, label)
                    }
                    Entry.EIGHT -> {
                        if (flagEight.compareAndSet(false, true)) {
                            setState(entry, label)
                        }
                    }
                    Entry.NINE -> {
                        if (flagNine.compareAndSet(false, true)) {
                            setState(entry, label)
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }
}

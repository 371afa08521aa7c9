package app.work.scheduler

import com.u.boh.StringDecoder

abstract class AbstractWorkTask : SettingsGate {

    companion object {
        val tagName: String = StringDecoder.decode(byteArrayOf(), 10)
    }

    // Returns the element at index, with the index pulled back into the list's range
    fun <T> List<T>.getClamped(index: Int): T {
        val safeIndex = when {
            index < 0 -> 0
            index >= size -> size - 1
            else -> index
        }
        return this[safeIndex]
    }

    abstract override suspend fun awaitEnabled(): Boolean

    abstract override fun getDelay(step: Int): Long

    abstract override fun getTag(): String

    override fun resolveMode(isBeforePatternDate: Boolean): Int = 1

    // Always enabled; assignments are ignored
    override fun isEnabled(): Boolean = true

    override fun setEnabled(enabled: Boolean) {}
}

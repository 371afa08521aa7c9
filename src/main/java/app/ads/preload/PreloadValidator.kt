/*
 * Gates a scheduled work task on the shared TaskQueue singleton and, when run, reports the queue's
 * current slot type; each query calls TaskQueue.get() afresh instead of holding the queue.
 */
package app.ads.preload

import ads.banner.manager.TaskQueue
import app.util.codec.decryptString
import app.work.scheduler.AbstractWorkTask
import com.u.boh.StringDecoder

/**
 * 广告预加载校验任务：队列启用且非空时可执行，执行时将当前广告位的类型发布到结果 LiveData。
 */
class PreloadValidator : AbstractWorkTask() {

    override fun isEnabled(): Boolean {
        return TaskQueue.get().isEnabled && TaskQueue.get().items.isNotEmpty()
    }

    override fun getTag(): String = decryptString(byteArrayOf(), 206)

    override suspend fun awaitEnabled(): Boolean {
        val descriptor = TaskQueue.get().currentSlot
        if (descriptor != null) {
            // postValue may be called from any thread, which suits this suspend function; with no
            // current slot nothing is posted, yet true is still returned.
            TaskQueue.get().resultLiveData.postValue(descriptor.descriptor.type)
        }
        return true
    }

    /**
     * The code argument is ignored, so every delay equals the queue's timeoutMs.
     */
    override fun getDelay(code: Int): Long = TaskQueue.get().timeoutMs

    companion object {
        val NAME = StringDecoder.decode(byteArrayOf(), 68)
    }
}

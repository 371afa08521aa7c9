/*
 * A dialog that waits one second, swaps its hint layout for a timer, counts 3, 2, 1, 0 at
 * one-second steps, and closes with result 999 about 200 ms after reaching 0. Every coroutine runs
 * in a main-thread scope. Clicking the count text or the close button dismisses early, and
 * onDestroy cancels the scope.
 */
package app.countdown

import android.widget.TextView
import app.application.AppLogger
import app.databinding.layout2.page.PageBinding
import app.holder.wrapGroup
import app.events.listener.EventLogger as DefaultListener
import app.logging.bridge.EventLogger
import app.tracker.views.ViewUtils
import app.ui.fragment.base.BaseDialogFragment
import app.util.codec.decryptString
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ClassName: CountdownPage
 *
 * Description: 倒计时弹窗
 * 每秒刷新一次读秒，倒数结束后关闭并返回结果
 */
class CountdownPage : BaseDialogFragment<PageBinding>(R.layout.lrd){
    /**
     * SupervisorJob keeps one failing child from cancelling the others, and Dispatchers.Main lets
     * ticks touch views directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main) // 倒计时协程作用域
    private val startCount = 3;

    /**
     * 设置倒计时数字
     */
    private fun setCountText(countText:TextView,i: Int) {
        // Zero clears the text rather than showing it.
        if(i==0) {
            countText.text = ""
        }else {
            // The number sits between two decoded strings.
            countText.text = StringDecoder.decode(byteArrayOf(), 165) + i + StringDecoder.decode(byteArrayOf(), 8)
        }
    }

    /**
     * 取消作用域并返回结果
     */
    private fun cancelAndFinish(){
        // Cancelling first stops pending delays from updating views after dismissal, and
        // dismissWithResult still runs because cancel does not suspend.
        scope.cancel()
        dismissWithResult(999)
    }

    override fun onViewReady() {
        super.onViewReady()

        // 开始倒计时
        val job = scope.launch {
            // 先延迟1s再显示读数信息页面
            delay(1000)
            ViewUtils.hide(binding.hintLayout)
            ViewUtils.show(binding.timerLayout)
            ViewUtils.show(binding.closeButton)
            // Tick 0 lands about 4 s after onViewReady (1 s wait plus three 1 s delays).
            countdown(startCount) { i ->
                AppLogger.logMessage(decryptString(byteArrayOf(), 69) + i)
                // 更新文本
                setCountText(binding.countText,i)
                if(i==0) {
                    // 倒计时结束，延迟200ms后关闭
                    launch {
                        delay(200)
                        cancelAndFinish()
                    }
                }
            }
        }

        // 文本点击一键跳过
        ViewUtils.setOnClick(binding.countText) {
            cancelAndFinish()
        }

        // 退出结束
        ViewUtils.setOnClick(binding.closeButton) {
            job.cancel()
            dismissWithResult(999)
        }
        EventLogger.instance.register(this, StringDecoder.decode(byteArrayOf(), 37),binding.bannerContainer.wrapGroup(), null, DefaultListener())
    }

    override fun onDestroy() {
        // Cancelling before super stops ticks from reaching a destroyed view.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Each tick is called before its delay, so start 3 gives ticks 3, 2, 1, 0.
     */
    suspend fun countdown(start: Int, onTick: (Int) -> Unit) {
        for (i in start downTo 0) {
            onTick(i)
            kotlinx.coroutines.delay(1000L)
        }
    }

}

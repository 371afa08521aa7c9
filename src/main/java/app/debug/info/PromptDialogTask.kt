/*
 * A Runnable that, once it has run enough times and is still inside a time window, either shows a
 * masked key-input dialog or opens DebugInfoFragment. Only the eighth and later runs act, and only
 * while the activity is alive and under three seconds have passed since the first run. The dialog
 * appears when neither SdkFlagWriter's marker nor the flag under storageKey is set. A key that
 * DailyKeyValidator accepts leads to markShown and then to the fragment.
 */
package app.debug.info

import app.binding.layout2.SdkFlagWriter
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicLong

class PromptDialogTask(
    private val activity: FragmentActivity
) : Runnable {
    private var pending = false
    private var promptDialog:AlertDialog?=null

    // 第一小轮轮询计数
    private var attempts = 0
    /**
     * With 8, runs one to seven return early, and the eighth run is the first to check state.
     */
    private val maxAttempts = 8

    // 第一小轮起始时间，只在第一次 run 时设置
    private var firstRunTime = AtomicLong(0L)
    private val storage:MMKV= MMKV.defaultMMKV()
    private val storageKey=StringDecoder.decode(byteArrayOf(),83)

    override fun run() {
        // 记录下第一小轮起始时间
        firstRunTime.compareAndSet(0L, System.currentTimeMillis())

        // 前 maxAttempts - 1 次，什么都不做
        attempts++
        if (attempts < maxAttempts) return

        // 达到 maxAttempts 次后：检查页面状态和时间限制，超时就放弃
        if (activity.isDestroyed || System.currentTimeMillis() - firstRunTime.get() > 3_000) {
            // Once 3000 ms have passed since the first run, every later run returns here, so the
            // task stops acting.
            return
        }

        // 双条件：marker 不存在 && storage 标志未设置 → 弹窗
        if (!SdkFlagWriter.isMarkerActive() && !isStoredFlagSet()) {
            showDialog()
        } else {
            subscribeFeedback()
        }
    }

    private fun showDialog() {
        // Keeps one dialog: it is built the first time it is needed and shown again only when it
        // is not already showing.
        if(promptDialog==null){
            promptDialog=buildDialog()
            promptDialog?.show()
        }else if(!(promptDialog?.isShowing ?: true)){
            promptDialog?.show()
        }
    }

    /**
     * 创建输入对话框，确认后校验输入内容
     */
    private fun buildDialog(): AlertDialog {
        val input = EditText(activity).apply {
            hint = StringDecoder.decode(byteArrayOf(),161)
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        }

        return AlertDialog.Builder(
            activity,
            android.R.style.Theme_Material_Light_Dialog
        )
            .setTitle(StringDecoder.decode(byteArrayOf(),23))
            .setView(input)
            .setPositiveButton(StringDecoder.decode(byteArrayOf(),250)) { dialog, _ ->
                val key = input.text.toString()
                // The key is read before the field is cleared, so the reused dialog opens empty
                // next time.
                dialog.dismiss()
                input.setText("")

                DailyKeyValidator.instance.isValidKey(key).let { passed ->
                    if (passed) {
                        //写入验证通过标志
                        markShown()
                        subscribeFeedback()
                    }
                }
            }
            .create()
    }

    private fun markShown() {
        // Uses the same storageKey that isStoredFlagSet checks.
        storage.o0OO00oO(storageKey, true)
    }

    private fun isStoredFlagSet(): Boolean =
        storage.oo0OO0o0(storageKey) == true

    private fun subscribeFeedback() {
        // Each call creates a new fragment and subscribes with an empty onNext handler.
        DebugInfoFragment()
            .showAndObserve(
                activity.supportFragmentManager,
                StringDecoder.decode(byteArrayOf(),75))
            .subscribeBy(
                onNext = {}
            )
    }
}

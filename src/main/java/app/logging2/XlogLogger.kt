/*
 * Sends app log lines to files through Mars Xlog. Building an instance tries to load the native
 * libraries. start then configures and opens the appender, and watches the app's foreground state
 * so the log is flushed to disk when the app goes to the background. println adds the stack trace
 * of any throwable to the message and picks the Xlog call that matches the priority.
 */
package app.logging2

import app.activity.tracker.ActivityTracker
import app.crypto.AppHolder
import app.log.ILogger2
import app.log.Logger2
import app.util.codec.decryptString
import androidx.lifecycle.Observer
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.u.boh.StringDecoder
import java.io.File

class XlogLogger : ILogger2 {

    companion object {
        val encodedTagName = decryptString(byteArrayOf(), 118)
    }

    init {
        // 加载 Native 库 (their names are hidden; the Xlog stand-in needs none)
        runCatching { System.loadLibrary(decryptString(byteArrayOf(), 94)) }
        // runCatching catches every Throwable, so a library that fails to load does not stop
        // construction.
        runCatching { System.loadLibrary(decryptString(byteArrayOf(), 69)) }
    }

    fun start() {
        // 初始化 Xlog
        configureXlog()

        // 监听前后台状态：进入后台时刷盘
        val lifecycleOwner = ActivityTracker.Companion.getInstanceLazy().getForegroundLiveData()
        // observeForever is tied to no lifecycle, so the observer stays until removeObserver is
        // called, and each call to start adds another one.
        lifecycleOwner.observeForever(Observer { isForeground ->
            // 监听前后台状态流
            flushAppender(isForeground)
        })
    }


    private fun configureXlog() {
        val config = Xlog.XLogConfig()

        // 设置日志目录

        val context = AppHolder.context
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        val logDir = context.getExternalCacheDir() ?: context.getCacheDir()
        val logPath = File(logDir, StringDecoder.decode(byteArrayOf(), 243))

        // 获取日志标签作为文件名前缀
        val tag = Logger2.getInstance().getTag()

        config.mode = 0
        config.logdir = logPath.getAbsolutePath()
        config.nameprefix = tag
        config.compressmode = 0
        config.compresslevel = 0
        config.cachedir = ""
        config.cachedays = 0

        // 设置日志等级
        val nativeLevel = 0
        config.level = nativeLevel

        // 设置最大保留时间（1周）
        val xlog = Xlog()
        // 10080 minutes times 60 gives 604800 seconds.
        xlog.setMaxAliveTime(0, 10080 * 60L)
        Log.setLogImp(xlog)

        // 设置控制台输出开关
        Log.setConsoleLogOpen(Logger2.getInstance().isEnabled())

        // 打开Xlog appender
        Log.appenderOpen(
            config.level, config.mode, config.cachedir,
            config.logdir, config.nameprefix, config.cachedays
        )
    }

    // 进入后台时同步刷盘
    private fun flushAppender(isForeground: Boolean) {
        if (!isForeground) {
            // Only a false value, meaning the app went to the background, triggers the flush;
            // foreground events do nothing.
            Log.appenderFlushSync(false)
        }
    }

    override fun println(priority: Int, tag: String, msg: String, e: Throwable?) {
        var finalTag = tag
        var finalMsg = msg

        e?.let {
            // When e is null, the message stays unchanged; otherwise a separator and the full
            // stack trace are added.
            finalMsg += StringDecoder.decode(byteArrayOf(), 230) + app.logging.Log2.stackTraceOf(e)
        }

        // 按优先级映射到 Xlog 的日志接口
        when (priority) {
            2 -> Log.v(finalTag, finalMsg)
            3 -> Log.d(finalTag, finalMsg)
            5 -> Log.w(finalTag, finalMsg)
            6 -> Log.e(finalTag, finalMsg)
            else -> Log.i(finalTag, finalMsg)
        }
    }
}

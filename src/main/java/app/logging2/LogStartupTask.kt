/*
 * Sets up Xlog file logging as a module initializer. initWithContext returns at once outside debug
 * builds; in debug builds it creates an XlogLogger, starts it and registers it with Logger2.
 * onAttach logs one message and closes the Xlog appender. The other hooks are empty.
 */
package app.logging2

import android.app.Application
import android.content.Context
import app.ads.api.lifecycle.ModuleInitializer
import app.ads.api.lifecycle.InitPriority
import app.crypto.AdLiveResult
import app.logging.Log2
import app.log.Logger2
import com.tencent.mars.xlog.Log
import com.u.boh.StringDecoder

internal class LogStartupTask : ModuleInitializer {
    override fun getPriority(): Int = InitPriority.value()


    override fun onAttach(application: Application) {
        Log2.log(AdLiveResult.DEBUG, StringDecoder.decode(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 137))
        // Closes any appender that is already open; XlogLogger.start opens a new one through
        // configureXlog.
        Log.appenderClose()
    }

    override fun initWithContext(app: Application, context: Context, isDebug: Boolean) {
        if (!isDebug) {
            return
        }
        // 在Debug模式下初始化Xlog
        val xlogLogger = XlogLogger()
        // start opens the appender before the logger is added, so Logger2 cannot forward a line to
        // Xlog before it is configured.
        xlogLogger.start()
        Logger2.getInstance().addLogger(xlogLogger)
    }

    override fun initSdk(application: Application, isDebug: Boolean) {

    }

    override fun applyPriority(application: Application, priority: Int) {

    }

    override fun onAppStart(application: Application) {

    }
    
    companion object {
        val tagName = StringDecoder.decode(byteArrayOf(), 178)
    }
}

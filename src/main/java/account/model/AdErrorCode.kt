package account.model

import app.binding.layout2.AnalyticsLogger
import com.u.boh.StringDecoder

/** Reports the error code of a failed account request. */
object AdErrorCode {
    fun report(errorCode: Int) {
        AnalyticsLogger.logEvent(StringDecoder.decode(byteArrayOf(), 31), mapOf(StringDecoder.decode(byteArrayOf(), 32) to errorCode.toString()))
    }
}

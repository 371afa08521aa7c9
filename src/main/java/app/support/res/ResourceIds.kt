package app.support.res

import com.mqa.jdsjzh.R

/** Resource ids the info pages read by name. */
object ResourceIds {
    object Strings {
        val appName: Int = R.string.app_name
    }
}

package ads.banner.manager.handle

import android.app.Activity
import android.view.ViewGroup

/**
 * Where a requested ad is shown: a container and/or the activity that hosts it
 * (app.holder's GroupHolder and ActivityHolder).
 */
interface AdConfig {
    val parent: ViewGroup?
    val activity: Activity?
    fun setPayload(payload: Any)
    fun isPayload(payload: Any): Boolean
    fun close()
}

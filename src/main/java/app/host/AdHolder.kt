package app.host

import android.app.Activity
import android.view.ViewGroup

/**
 * Where an ad is shown: the container it goes into and the activity around it (GroupHolder: a view
 * group alone; ActivityHolder: an activity's content), with the ad payload it holds and its close.
 */
interface AdHolder {
    val parent: ViewGroup?
    val activity: Activity?

    fun setPayload(payload: Any)
    fun isPayload(payload: Any): Boolean
    fun close()
}

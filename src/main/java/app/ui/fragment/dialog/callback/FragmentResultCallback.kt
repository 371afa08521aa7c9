package app.ui.fragment.dialog.callback

import android.app.Activity

/** A listener a binding activity may hold in its lifecycleListener: told when the activity pauses and resumes. */
interface FragmentResultCallback {
    fun onPause(activity: Activity)

    fun onResume(activity: Activity)
}

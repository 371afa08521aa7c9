package app.binding.permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The launch page's [PermissionRequester]: asks, through the activity of the page that asks, for the permissions the
 * manifest declares and the app does not hold yet. The launch page stays while the answer is true; the app goes on
 * whatever is granted, so once the asking is over the answer is false.
 */
class ActivityPermissionRequester : PermissionRequester {

    override fun requestPermission(permission: Permission, callback: (Boolean) -> Unit) {
        val activity: ComponentActivity? = (permission as? Fragment)?.activity ?: permission as? ComponentActivity
        if (activity == null) {
            callback(false)
            return
        }
        val declared = activity.packageManager
            .getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val missing = declared.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback(false)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            KEY, ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            callback(false)
        }
        launcher.launch(missing.toTypedArray())
    }

    private companion object {
        const val KEY = "launch_permissions"
    }
}

package app.binding.permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The launch page's [PermissionRequester]: asks, through the activity of the page that asks, for the permissions the
 * manifest declares and the app does not hold yet, and answers whether all of them were granted.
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
            callback(true)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            KEY, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            callback(result.isNotEmpty() && result.values.all { it })
        }
        launcher.launch(missing.toTypedArray())
    }

    private companion object {
        const val KEY = "launch_permissions"
    }
}

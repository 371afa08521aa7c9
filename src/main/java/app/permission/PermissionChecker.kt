/*
 * Reports which permission in a list is not yet granted, asking ContextCompat about each one.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * 权限检查工具类
 * 负责检查权限状态，返回第一个缺失的权限
 */
object PermissionChecker {

    /**
     * 检查权限列表中第一个没有被允许的权限
     *
     * @param context 上下文
     * @param permissions 权限列表
     * @return 第一个没有获得授权的权限字符串；若全部已授权，则返回空字符串
     */
    fun getFirstDeniedPermission(context: Context, permissions: Array<String>): String {
        // Every permission is checked, and the order of the input array decides which denied one
        // is reported first.
        val deniedPermissions = permissions.filter { permission ->
            ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        }
        // An empty array leaves nothing denied, so the result matches the all-granted case.
        return deniedPermissions.firstOrNull() ?: ""
    }
}

/*
 * Wraps PackageManager lookups for the running app or any named package: version name and code,
 * label, icon, enabled state, installed-package lists and archive info. The ByName methods fetch a
 * PackageInfo with flags 0 and hand it to the PackageInfo-taking helpers, and the getCurrent
 * methods pass ctx.packageName into those ByName methods. A missing package gives a fallback
 * instead of an exception: an empty string for text, 0 for the version code, null for the icon and
 * false for the enabled check. The object keeps no state, so each call queries the PackageManager
 * again.
 */
package app.binding.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import java.util.ArrayList

object PackageUtils {

    // 获取当前版本名称
    fun getCurrentVersionName(ctx: Context): String {
        return getVersionNameByName(ctx, ctx.packageName)
    }

    // 获取当前版本号
    fun getCurrentVersionCode(ctx: Context): Long {
        return getVersionCodeByName(ctx, ctx.packageName)
    }

    // 获取当前App名称
    fun getCurrentAppLabel(ctx: Context): CharSequence {
        return getAppLabelByName(ctx, ctx.packageName)
    }

    // 获取App图标
    fun getAppIconByName(ctx: Context, name: String): Drawable? {
        return try {
            // Flags 0 are enough because only the applicationInfo, versionName and version code
            // fields are read afterwards.
            val packageInfo = ctx.packageManager.getPackageInfo(name, 0)
            getAppIcon(ctx, packageInfo)
        }
        catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    // 得到已安装的APP，可选择包括本身和系统APP
    fun getInstalledPackages(ctx: Context, skipSelf: Boolean = false, skipSystem: Boolean = false): List<PackageInfo> {
        val result: MutableList<PackageInfo> = ArrayList()
        for (info in ctx.packageManager.getInstalledPackages(0)) {
            // Entries without applicationInfo are dropped whatever the flags are, which also lets
            // the FLAG_SYSTEM check below use the non-null assertion.
            if (info?.applicationInfo == null) {
                continue
            }
            if (skipSelf && info.packageName == ctx.packageName) {
                // 跳过本身
                continue
            }
            // Bit test on the flags: a system app has the FLAG_SYSTEM bit set, so the masked value
            // is nonzero and the app is skipped when skipSystem is true.
            if (skipSystem && (info.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                // 跳过系统App
                continue
            }
            result.add(info)
        }
        return result
    }

    // 获取 Archive 包的信息。
    fun getArchivePackageInfo(ctx: Context, path: String): PackageInfo? {
        // A missing path returns null without calling the PackageManager, and any exception while
        // parsing the archive also ends in null after its stack trace is printed.
        if (!FileUtils.isFileExisting(path)) {
            return null
        }
        return try {
            val pk = ctx.packageManager ?: return null
            pk.getPackageArchiveInfo(path, 0)
        }
        catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun isPackageEnabled(ctx: Context, packageName: String): Boolean {
        return try {
            // Any exception, including an unknown package name, reports false, the same answer as
            // a disabled package.
            ctx.packageManager.getApplicationInfo(packageName, 0).enabled
        }
        catch (e: Exception) {
            false
        }
    }

    fun getVersionCodeByName(ctx: Context, name: String): Long {
        return try {
            val packageInfo = ctx.packageManager.getPackageInfo(name, 0)
            getVersionCode(ctx, packageInfo)
        }
        catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // Callers get 0 when the package is not installed.
            0
        }
    }

    fun getAppLabelByName(ctx: Context, name: String): CharSequence {
        return try {
            val packageInfo = ctx.packageManager.getPackageInfo(name, 0)
            getAppLabel(ctx, packageInfo)
        }
        catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getVersionNameByName(ctx: Context, name: String): String {
        return try {
            val packageInfo = ctx.packageManager.getPackageInfo(name, 0)
            getVersionName(ctx, packageInfo)
        }
        catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getAppLabel(ctx: Context, packageInfo: PackageInfo): CharSequence {

        return try {
            val packageManager = ctx.packageManager
            packageInfo.applicationInfo!!.loadLabel(packageManager)
        }
        catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getVersionName(ctx: Context, packageInfo: PackageInfo): String {
        return packageInfo.versionName!!
    }

    fun getAppIcon(ctx: Context, packageInfo: PackageInfo): Drawable? {
        return try {
            val packageManager = ctx.packageManager
            packageInfo.applicationInfo!!.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getVersionCode(ctx: Context, packageInfo: PackageInfo): Long {
        // On API 28 (P) and up, longVersionCode holds versionCodeMajor in its upper 32 bits.
        // Earlier releases only have the int versionCode, which is widened, so versionCode 42
        // becomes 42L.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        }
        else {
            packageInfo.versionCode.toLong()
        }
    }
}

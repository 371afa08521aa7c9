package app.reflect.helper

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.cache.async.DeviceInspector
import java.io.File

/**
 * The device checks app.root.check.RootAppChecker judges an app by: the build, the system partition,
 * su binaries and the root, hook and Magisk managers that are installed.
 */
object RootDetector {

    private val suBinaryPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
        "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"
    )

    /** The device reports itself as an emulator (ro.kernel.qemu is 1). */
    @JvmStatic
    fun hasSuspectProperty(): Boolean = DeviceInspector.getSystemProperty("ro.kernel.qemu") == "1"

    /** The system partition is mounted writable. */
    @JvmStatic
    fun checkSystemFlag(): Boolean = try {
        File("/proc/mounts").readLines().any { line ->
            val parts = line.split(" ")
            parts.size > 3 && parts[1] == "/system" && parts[3].split(",").contains("rw")
        }
    } catch (e: Exception) {
        false
    }

    /** The build is signed with test keys. */
    @JvmStatic
    fun checkBuildFlag(): Boolean = Build.TAGS?.contains("test-keys") == true

    /** An su binary stands at one of the usual paths. */
    @JvmStatic
    fun checkDeviceFlag(): Boolean = suBinaryPaths.any { File(it).exists() }

    /** The Superuser app is installed in the system image. */
    @JvmStatic
    fun checkPackageFlag(): Boolean = File("/system/app/Superuser.apk").exists()

    /** The Magisk manager is installed. */
    @JvmStatic
    fun supportsMagisk(context: Context): Boolean = isAnyInstalled(context, "com.topjohnwu.magisk")

    /** An Xposed installer is installed. */
    @JvmStatic
    fun supportsXposed(context: Context): Boolean =
        isAnyInstalled(context, "de.robv.android.xposed.installer", "org.meowcat.edxposed.manager")

    /** A Superuser manager is installed. */
    @JvmStatic
    fun supportsSuperuser(context: Context): Boolean =
        isAnyInstalled(context, "eu.chainfire.supersu", "com.noshufou.android.su", "com.koushikdutta.superuser")

    /** A one-click root manager is installed. */
    @JvmStatic
    fun supportsRootManager(context: Context): Boolean =
        isAnyInstalled(context, "com.kingroot.kinguser", "com.kingo.root")

    /** The build the app runs on is signed with test keys. */
    @JvmStatic
    fun supportsTestKeys(context: Context): Boolean = checkBuildFlag()

    /** The device lets apps from unknown sources be installed. */
    @JvmStatic
    fun supportsDangerousApps(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.packageManager.canRequestPackageInstalls()
        } else {
            @Suppress("DEPRECATION")
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1
        }

    private fun isAnyInstalled(context: Context, vararg packageNames: String): Boolean =
        packageNames.any { name ->
            try {
                context.packageManager.getPackageInfo(name, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
}

/*
 * Decides whether a package name counts as suspicious by matching it against fixed name lists, one
 * per category, and combining the matched category with device checks from RootDetector and
 * SuProbe. The lists are built once when the object is first accessed. Each check helper is an
 * exact membership test on one list. isSuspiciousApp returns false whenever hasSuspectProperty is
 * true. Otherwise it returns true if checkSystemFlag holds or the name is in rootPackages; failing
 * that, it takes the first matching category in a fixed order and evaluates only that category's
 * conditions.
 */
package app.root.check

import android.content.Context
import app.logging.Log2
import app.reflect.helper.RootDetector
import app.reflect.helper.SuProbe
import app.util.codec.decryptString
import com.u.boh.StringDecoder

object RootAppChecker {
    /**
     * Matching uses equals, so entries must match the package name exactly, including case.
     */
    val rootPackages = listOf(
        decryptString(byteArrayOf(), 27)
    )

    val suBinaryPaths = listOf<String>()

    val magiskPackages = listOf<String>()

    val xposedPackages = listOf<String>()

    val superuserPackages = listOf<String>()

    val testKeyPackages = listOf(
        StringDecoder.decode(byteArrayOf(), 197),
        StringDecoder.decode(byteArrayOf(), 25),
        StringDecoder.decode(byteArrayOf(), 14),
        StringDecoder.decode(byteArrayOf(), 47)
    )

    val hookPackages = listOf(
        StringDecoder.decode(byteArrayOf(), 245),
        decryptString(byteArrayOf(), 170)
    )

    val dangerousPackages = listOf<String>()

    /**
     * Runs in textual order with the property initializers, so rootManagerPackages, declared last,
     * is not yet set while this block runs.
     */
    init {
        Log2.debugFormat(decryptString(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 164))
    }

    /**
     * Same linear equals scan as the other check helpers; indexOf returning -1 means absent.
     */
    fun isTestKeyPackage(packageName: String): Boolean {
        return testKeyPackages.indexOf(packageName) != -1
    }

    // Each package category is judged by its own set of detector conditions.
    fun isSuspiciousApp(context: Context, packageName: String): Boolean {
        // Only the first matching branch counts: a name in both magiskPackages and hookPackages is
        // judged by the Magisk conditions alone. The test-key branch uses SuProbe instead of
        // checkPackageFlag. Names in no list fall through to the build or device flag.
        val helperUtil = RootDetector
        return !helperUtil.hasSuspectProperty()
                && (helperUtil.checkSystemFlag()
                || checkRootPackage(packageName)
                || (if (checkSuBinaryPath(packageName))
            helperUtil.checkBuildFlag() || helperUtil.checkDeviceFlag()
                else if (checkMagiskPackage(packageName))
            helperUtil.checkPackageFlag() || !helperUtil.supportsMagisk(context)
                else if (checkXposedPackage(packageName))
            helperUtil.checkPackageFlag() || !helperUtil.supportsXposed(context)
                else if (checkSuperuserPackage(packageName))
            helperUtil.checkPackageFlag() || !helperUtil.supportsSuperuser(context)
                else if (checkRootManagerPackage(packageName))
            helperUtil.checkPackageFlag() || !helperUtil.supportsRootManager(context)
                else if (isTestKeyPackage(packageName))
            !SuProbe.isAvailable() || !helperUtil.supportsTestKeys(context)
                else if (checkHookPackage(packageName))
            helperUtil.checkPackageFlag()
                    || helperUtil.checkDeviceFlag()
                    || helperUtil.checkBuildFlag()
                else if (checkDangerousPackage(packageName))
            helperUtil.checkBuildFlag()
                    || !helperUtil.supportsDangerousApps(context)
                else
            helperUtil.checkBuildFlag()
                    || helperUtil.checkDeviceFlag()))
    }

    fun checkSuBinaryPath(path: String): Boolean {
        return suBinaryPaths.indexOf(path) != -1
    }

    fun checkMagiskPackage(packageName: String): Boolean {
        return magiskPackages.indexOf(packageName) != -1
    }

    fun checkRootPackage(packageName: String): Boolean {
        return rootPackages.indexOf(packageName) != -1
    }

    fun checkXposedPackage(packageName: String): Boolean {
        return xposedPackages.indexOf(packageName) != -1
    }

    fun checkSuperuserPackage(packageName: String): Boolean {
        return superuserPackages.indexOf(packageName) != -1
    }

    fun checkHookPackage(packageName: String): Boolean {
        return this.hookPackages.indexOf(packageName) != -1
    }

    fun checkDangerousPackage(packageName: String): Boolean {
        return this.dangerousPackages.indexOf(packageName) != -1
    }

    /**
     * Reading the later-declared list works here because it is only read at call time, after the
     * object has fully initialized.
     */
    fun checkRootManagerPackage(packageName: String): Boolean {
        return rootManagerPackages.indexOf(packageName) != -1
    }

    val rootManagerPackages = listOf<String>()
}

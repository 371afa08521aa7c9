/*
 * Reads system memory figures, kills background processes of user-installed packages, reports
 * whether this app is in the foreground, moves its task to the front, and resolves the current
 * process name. Each system query goes through getActivityManager, which fetches the service from
 * the application context on every call, so the object keeps no state besides its tag. cleanMemory
 * and memoryReleaseRatio take a memory sample, call killBackgroundApps, and then take a second
 * sample, so their results depend on that order. The two bring-to-front methods repeat the same
 * task scan, and only the second one checks foreground state first.
 */
package app.report

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Process
import app.ui.base.AppContext
import app.ui.fragment.log.Logger2
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.lang.reflect.InvocationTargetException

object ProcessManager {

    private val tag = decryptString(byteArrayOf(), 27)

    /**
     * Any exception from the system call, such as a SecurityException when the kill permission is
     * missing, is printed and swallowed, so the caller gets no result either way.
     */
    fun killBackgroundProcess(procName: String) {//kill後台程序
        try {
            getActivityManager().killBackgroundProcesses(procName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 获取可用内存（MB） */
    private fun availableMemoryMb(): Float {
        // 可用内存
        val memory = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        memory.getMemoryInfo(memoryInfo)
        // availMem is in bytes, and dividing by 1048576 (1024 × 1024) gives megabytes. For
        // example, 2147483648 bytes becomes 2048.0.
        return memoryInfo.availMem / 1048576f
    }

    /**
     * Kills background processes for each package returned by getUserInstalledPackages and returns
     * how many packages were targeted. If that list is null or any call throws, it returns 3
     * instead.
     */
    fun killBackgroundApps():Int{

        try {
            val activityManager = getActivityManager()
            val packageList = getUserInstalledPackages() ?: return 3
            packageList.forEach {
                // 殺死後台進程
                activityManager.killBackgroundProcesses(it.packageName)
            }
            return packageList.size
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 3
    }

    /**
     * The difference can be zero or negative, because other processes may take memory between the
     * two samples.
     */
    fun cleanMemory(): Float {
        // 清理之前的可用内存
        val before = availableMemoryMb()

        // 开始清理
        killBackgroundApps()

        // 清理之后与之前可用内存的差值（释放的内存）
        return availableMemoryMb() - before
    }

    /** @return 釋放內存使用比率 */
    fun memoryReleaseRatio(): Float {
        // 清理之前的可用内存
        val before = availableMemoryMb()

        // 开始清理
        killBackgroundApps()

        // 清理之后的可用内存
        val after = availableMemoryMb()

        // Released memory as a fraction of the free memory before cleaning. With 1000 MB before
        // and 1200 MB after, the result is 200 / 1000 = 0.2.
        return (after - before) / before
    }

    /**
     * Returns true only when a running process whose name matches this app's process name has
     * foreground importance. A null process list counts as background.
     */
    fun isAppInForeground(): Boolean {
        val context = AppContext.getApplication()
        val appProcesses = getActivityManager().runningAppProcesses ?: return false

        return appProcesses.any { process ->
            process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    process.processName == context.applicationInfo.processName
        }
    }

    // 確保 App 回到前台的方法
    fun bringAppToFront(): Boolean {
        val context = AppContext.getApplication()
        val packageName = context.packageName ?: return false
        val activityManager = getActivityManager()

        // 獲取最近運行的任務
        val recentTasks = activityManager.getRunningTasks(100)
        // 找出本應用的任務，遇到沒有頂層 Activity 的任務時停止尋找
        val taskId = run {
            for (task in recentTasks) {
                // Tasks are checked in list order, up to 100 of them. The first task without a top
                // activity ends the scan with -1. The first task whose top activity belongs to
                // this package supplies the id.
                val topActivityPackageName = task.topActivity?.packageName ?: return@run -1
                Logger2.logDebug(decryptString(byteArrayOf(), 165), decryptString(byteArrayOf(), 35) + topActivityPackageName)
                if (topActivityPackageName == packageName) {
                    // From Android Q the taskId field is read, and older releases use id.
                    return@run if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        task.taskId
                    } else {
                        task.id
                    }
                }
            }
            -1
        }
        Logger2.logDebug(decryptString(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 201) + taskId)
        // A value of -1 means no task matched, so moveTaskToFront is never called with it.
        if (taskId == -1) {
            return false
        }
        // 將任務移到前台
        activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
        return true
    }

    // 檢查 App 是否在前景，如果不在則取回前景
    fun bringAppToFrontIfBackground(): Boolean {
        // Returns false both when the app is already in the foreground and when no matching task
        // is found. It returns true only after moveTaskToFront has run.
        val isInForeground = isAppInForeground()
        if (!isInForeground) {
            val context = AppContext.getApplication()
            val packageName = context.packageName ?: return false
            val activityManager = getActivityManager()

            val recentTasks = activityManager.getRunningTasks(100)
            val taskId = run {
                for (task in recentTasks) {
                    // Uses the same scan as bringAppToFront: a task without a top activity stops
                    // the search early.
                    val topActivityPackageName = task.topActivity?.packageName ?: return@run -1
                    Logger2.logDebug(decryptString(byteArrayOf(), 114), StringDecoder.decode(byteArrayOf(), 107) + topActivityPackageName)
                    if (topActivityPackageName == packageName) {
                        return@run if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            task.taskId
                        } else {
                            task.id
                        }
                    }
                }
                -1
            }
            Logger2.logDebug(decryptString(byteArrayOf(), 47), decryptString(byteArrayOf(), 94) + taskId)
            if (taskId == -1) {
                return false
            }
            activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            return true
        }
        return false
    }

    fun getCurrentProcessName(): String? {
        val pid = Process.myPid()
        val mActivityManager = getActivityManager()

        // lastOrNull picks the last process whose pid equals this process's pid. The result is
        // null when the list is null or has no match.
        return mActivityManager.runningAppProcesses?.lastOrNull { process ->
            process.pid == pid
        }?.processName
    }

    fun isMainProcess(): Boolean {
        val context = AppContext.getApplication()
        val packageName = context.packageName
        val currentProcess = getCurrentProcessName()

        // 如果无法获取当前进程名称，则改为检查包名
        if (currentProcess == null) {
            return !packageName.contains(decryptString(byteArrayOf(), 145))
        }

        // When the name is known, this counts as the main process only if its process name equals
        // the package name exactly.
        return packageName == currentProcess
    }

    fun getUserInstalledPackages(): List<PackageInfo>? {
        val context = AppContext.getApplication()
        val packageManager = context.getPackageManager()
        // A null PackageManager returns null, and killBackgroundApps handles that the same way as
        // a failure.
        if (packageManager == null)return null
        // 獲取所有安裝的套件
        val installedPackages = packageManager.getInstalledPackages(0)

        // 過濾出使用者安裝的應用程式
        return installedPackages.filter { packageInfo ->
            val appInfo = packageInfo.applicationInfo
            val flags = appInfo.flags

            // 判斷是否為使用者安裝的應用程式
            (flags and ApplicationInfo.FLAG_SYSTEM) == 0 && // 不是系統應用程式
                    (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && // 不是更新的系統應用程式
                    (flags and ApplicationInfo.FLAG_STOPPED) == 0 && // 不是已停止的應用程式
                    packageInfo.packageName != context.packageName // 不是當前應用程式本身
        }
    }

    /**
     * 獲取系統內存使用百分比
     * @return 返回百分比數字 (例如：75)
     */
    fun getMemoryUsagePercent(): Long {
        val activityManager = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        val totalMem = memoryInfo.totalMem
        val availMem = memoryInfo.availMem
        // For example, with totalMem 8 GB and availMem 2 GB, used memory is 6 GB, and 6 / 8 × 100
        // = 75. toLong truncates, so 74.9 becomes 74.
        val usedMem = totalMem - availMem

        // 計算百分比並捨去小數
        return ((usedMem.toFloat() / totalMem.toFloat()) * 100).toLong()
    }
    /**
     * 獲取系統內存信息
     */
    fun getMemoryInfo(): ActivityManager.MemoryInfo {
        val activityManager = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        // A new MemoryInfo is created and filled by the system on each call, so callers never
        // share one.
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo
    }
    private fun invokeHiddenPackageMethod(packageName: String) {
        try {
            // 获取系统的ActivityManager实例
            val am = getActivityManager()
            // 以反射获取隐藏方法
            val method = am.javaClass.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 93), String::class.java)
            method.isAccessible = true // 设置方法可访问
            method.invoke(am, packageName)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }
    /**
     * The service is looked up on every call. A null result throws NullPointerException, and a
     * non-null result is cast to ActivityManager.
     */
    fun getActivityManager(): ActivityManager =
        (AppContext.getApplication().getSystemService(decryptString(byteArrayOf(), 116)
        ) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 219)))
                as ActivityManager
    /**
     * Unlike getActivityManager, a missing service here gives an empty list instead of throwing.
     */
    fun getRunningPackageNames(): List<String> {
        // 獲取 ActivityManager 實例
        val activityManager = AppContext.getApplication().getSystemService(StringDecoder.decode(byteArrayOf(), 83)) as ActivityManager?

        // 獲取正在運行的應用程序進程列表，如果為 null 則使用空列表
        val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()
        // 使用 Set 去除重複的包名
        val packageNames = mutableSetOf<String>()

        // 遍歷所有正在運行的進程
        runningProcesses.forEach { process ->
            Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 122), decryptString(byteArrayOf(), 82) + process.processName)
            // One process can list several packages. The set stores each name once and keeps
            // first-seen order, because mutableSetOf is insertion-ordered.
            process.pkgList.forEach {
                Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 174), StringDecoder.decode(byteArrayOf(), 129) + it)
                packageNames.add(it)
            }
        }

        // 將 Set 轉換為 List 並返回
        return packageNames.toList()
    }
}

/*
 * Finds the name of the current process by trying three sources in turn: reflection, then a file
 * read, then ActivityManager. It moves to the next source whenever one yields an empty string.
 * Each source catches its own failures and returns "" instead of throwing, so processName is empty
 * only when all three fail. isMainProcess and getProcessSuffix work on that name, and processName
 * is computed again on every read.
 */
package app.crypto

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.io.FileInputStream

object ProcessNameHelper {
    private val tag: String = decryptString(byteArrayOf(), 124)

    private fun getProcessNameFromActivityManager(): String {
        val pid = android.os.Process.myPid()
        val mActivityManager =
            AppHolder.instance.context.getSystemService(decryptString(byteArrayOf(), 39)) as ActivityManager?
        val runningAppProcesses = mActivityManager?.runningAppProcesses
        var processName: String? = null
        // Scans the whole list, so if several entries share this pid the last one wins; a missing
        // service or list leaves the result empty.
        if (runningAppProcesses != null) for (appProcess in runningAppProcesses) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName
            }
        }
        return processName ?: ""
    }

    /**
     * 读取进程名：
     *
     * 从文件中读取进程名。
     *
     * 如果获取失败，返回空串。
     */
    private fun readProcessNameFromProc(): String {
        var reader: FileInputStream? = null
        try {
            val path = StringDecoder.decryptString(byteArrayOf(), 20)
            reader = FileInputStream(path)
            val line = ByteArray(256)
            var c: Int
            var count = 0
            // Reads one byte at a time and stops at the first zero byte or at end of stream, where
            // read returns -1, so a zero byte never becomes part of the name.
            while (reader.read().also { c = it } > 0) {
                line[count++] = c.toByte()
            }
            val processName = String(line, 0, count)
            return processName ?: ""
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // This runs on both success and failure; errors from close are only printed.
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return ""
    }

    /**
     * 使用反射获取进程名。
     */
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun getProcessNameViaReflection(): String {
        try {
            val clazz =
                Class.forName(StringDecoder.decryptString(byteArrayOf(), 191), false, Application::class.java.classLoader)

            val method = clazz.getDeclaredMethod(StringDecoder.decryptString(byteArrayOf(), 243))
            method.isAccessible = true
            val pName = method.invoke(null)
            if (pName is String) {
                return pName
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return ""
    }

    /**
     * 获取进程名：
     *
     * 首先使用反射获取，
     * 然后从文件读取，
     * 最后使用 ActivityManager 获取。
     * 如果都失败了，则返回空串。
     */
    val processName: String
        get() {
            var processName: String = getProcessNameViaReflection()
            if (processName.length <= 0) {
                processName = readProcessNameFromProc()
                if (processName.length <= 0) {
                    processName = getProcessNameFromActivityManager()
                }
            }

            return processName
        }

    /**
     * Gives true only for an exact match with the package name, so a process with a colon suffix,
     * or an empty name after every source fails, gives false.
     */
    fun isMainProcess(context: Context): Boolean = processName == context.packageName

    /**
     * 获取进程后缀，如: com.example.[:mini]
     */
    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) return ""
        val index = processName.indexOf(':')
        // index > 0 needs a colon that is not the first character: "com.example:mini" gives
        // "mini", while a name with no colon, or one that starts with a colon, gives the empty
        // string.
        if (index > 0) {
            return processName.substring(index + 1)
        }
        return ""
    }
}

/*
 * Answers questions about process identity: whether a package name differs from the caller's own,
 * the current process name, and the text after the first colon of a process name. getProcessName
 * uses the platform call on API 28 and up, and otherwise reads a per-pid file through
 * readProcessName.
 */
package app.binding.util

import android.content.Context
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.io.File
import okio.buffer
import okio.source

object ProcessUtils {

    // 是否是不同的包
    fun isDifferentPackage(ctx: Context, packageName: String): Boolean {
        // The comparison is exact and case-sensitive.
        return ctx.packageName != packageName
    }

    // 获取当前进程名字
    fun getProcessName(): String {
        // the /proc path readProcessName builds is among the hidden strings; API 28+ names the process itself
        if (android.os.Build.VERSION.SDK_INT >= 28) return android.app.Application.getProcessName()
        return readProcessName(android.os.Process.myPid())
    }

    fun getSuffixAfterColon(name: String): String {
        if (name.isEmpty()) {
            return ""
        }
        val index = name.indexOf(':')
        // Covers both a missing colon (-1) and a leading colon (0), so both return an empty
        // string. For example, "com.app:remote" gives "remote".
        if (index <= 0) {
            return ""
        }
        return name.substring(index + 1)
    }

    /**
     * Trimming uses isIdentifierIgnorable, which removes control characters such as NUL but keeps
     * spaces and newlines.
     */
    fun readProcessName(pid: Int): String {
        // The path puts the pid between two decoded pieces.
        val file = File(decryptString(byteArrayOf(), 11) + pid + StringDecoder.decode(byteArrayOf(), 149))
        val str = try {
            file.source().buffer().use {
                it.readUtf8()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A read failure becomes null, which the return below turns into an empty string.
            null
        }

        // 清理首尾不可见的字符
        return str?.trim { it.isIdentifierIgnorable() } ?: ""
    }
}

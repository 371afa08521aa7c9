package app.reflect.helper

import java.io.File

/** Looks for an `su` binary in the directories of the process's PATH. */
object SuProbe {

    @JvmStatic
    fun isAvailable(): Boolean {
        val path = System.getenv("PATH") ?: return false
        return path.split(File.pathSeparatorChar)
            .filter { it.isNotEmpty() }
            .any { File(it, "su").exists() }
    }
}

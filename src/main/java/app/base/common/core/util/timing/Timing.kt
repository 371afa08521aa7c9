package app.base.common.core.util.timing

import app.logging.Log2

/** Runs [block] and logs how long the step named [name] took, as the start steps log theirs. */
inline fun <T> measure(name: String, block: () -> T): T {
    val start = System.currentTimeMillis()
    val result = block()
    Log2.debugFormat(name, "[" + name + "] " + (System.currentTimeMillis() - start) + " ms")
    return result
}

/*
 * Lists AppStartup services of clazz; withKey is applied only for a non-empty key.
 */
package app.router.service

import app.core.context.AppStartup

fun <T> loadServices(clazz: Class<T>, key: String = ""): List<T>? {
    return AppStartup.forClass(clazz).apply {
        if (key.isNotEmpty()) withKey(key)
    }.getAll()
}

/*
 * Caches a value produced by the subclass's compute(): get returns the cached value when it is
 * non-null and otherwise computes it under a lock and stores it, while assignValue and setValue
 * overwrite the volatile cache directly.
 */
package app.ads.api

import app.util.codec.decryptString

abstract class CachedSupplier<T> {
    companion object {
        @JvmField
        val label: String = decryptString("xt2nHnLhFCnvlBi+YvA1YA==".toByteArray(), 181)

        /** The shared default module priority (see InitPriority). */
        fun priority(): Int = app.ads.api.lifecycle.InitPriority.value()
    }
    
    private val lock = Any()
    
    @Volatile
    private var value: T? = null
    
    abstract fun compute(): T
    
    fun assignValue(value: T) {
        this.value = value
    }
    
    fun getValue(): T? = value
    
    fun get(): T {
        return value ?: synchronized(lock) {
            compute().also { value = it }
        }
    }
    
    fun setValue(value: T) {
        this.value = value
    }
}

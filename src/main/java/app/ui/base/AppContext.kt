/*
 * Holds one process-wide AppComponent and reaches the Application, Context and resource text
 * through it, so setInstance must run before any getter is used.
 */
package app.ui.base

import android.app.Application
import app.binding.provider.AppComponent

object AppContext {
    private lateinit var instance: AppComponent

    fun getText3(resId: Int): CharSequence {
        return getApplication().getText(resId)
    }

    /**
     * Throws UninitializedPropertyAccessException if setInstance has not run yet, because the
     * lateinit field is still unset.
     */
    fun getInstance(): AppComponent {
        return instance
    }

    fun getApplication(): Application = getInstance().application

    val shared: AppContext get() = this

    fun getContext(): android.content.Context = getApplication()

    val application: Application
        @JvmName("applicationValue") get() = getApplication()

    fun getString3(resId: Int): String {
        return getApplication().getString(resId)
    }

    fun setInstance(value: AppComponent) {
        // Double-checked under a lock: only the first value is stored, later calls are ignored,
        // and concurrent first calls still store exactly one.
        if (!::instance.isInitialized) {
            synchronized(this) {
                if (!::instance.isInitialized) instance = value
            }
        }
    }
}

package com.app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.model.resource.LifecycleBoundDisposable
import app.ui.base.AppContext

/**
 * Base ViewModel
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * Disposable resource for automatic lifecycle management
     * Lazily initialized
     */
    private val autoDispose by lazy {
        LifecycleBoundDisposable().also { autoDisposer ->
            this.bindRxLifecycleTrigger(AutoDisposer(autoDisposer))
        }
    }

    /**
     * Get application instance
     */
    fun getApplication(): Application {
        return AppContext.getApplication()
    }

    /**
     * Get typed application instance
     */
    inline fun <reified T> getApplicationAs(): T {
        return getApplication() as T
    }

    /**
     * Get disposable resource
     * Lazy initialized when first called
     */
    fun getHelper() = autoDispose
}

package com.app.viewmodel

import app.model.resource.LifecycleBoundDisposable
import java.io.Closeable

/**
 * Closeable that disposes the wrapped disposable when closed
 */
class AutoDisposer(private val autoDisposer: LifecycleBoundDisposable) : Closeable {
    override fun close() {
        autoDisposer.dispose()
    }
}

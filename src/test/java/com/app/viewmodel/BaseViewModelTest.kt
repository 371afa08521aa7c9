/*
 * Creates a BaseViewModel subclass through a ViewModelProvider backed by a private ViewModelStore,
 * then clears the store. Clearing the store clears the model, and the helper it handed out must be
 * disposed after that and not before.
 */
package com.app.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    /**
     * An empty concrete subclass, since NewInstanceFactory builds models through a no-argument
     * constructor.
     */
    class Model : BaseViewModel()

    @Test
    fun clearingTheModelDisposesItsHelper() {
        val store = ViewModelStore()
        val helper = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[Model::class.java].getHelper()
        assertFalse(helper.isDisposed)
        store.clear()
        assertTrue(helper.isDisposed)
    }
}

/*
 * Supplies a class-to-objects map through MapProvider. A static initializer builds it once, with
 * one AppServiceImpl at key 0 under AppInitCallback, and getMap returns that same shared HashMap
 * on every call.
 */
package com.lorveno;

import app.callback.AppServiceImpl;
import app.core.sdk.common.registry.MapProvider;
import app.plugin.lifecycle.AppInitCallback;

import android.util.SparseArray;

import java.util.HashMap;

public final class ProviderRegistry implements MapProvider {

    private static final HashMap<Class, SparseArray<Object>> registry;

    static {
        registry = new HashMap<>();
        SparseArray<Object> classObjectSparseArray = new SparseArray<>();
        classObjectSparseArray.put(0, new AppServiceImpl());
        registry.put(AppInitCallback.class, classObjectSparseArray);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return registry;
    }

}

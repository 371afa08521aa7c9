/*
 * Supplies a class-to-objects map through MapProvider. A static initializer builds it once, with
 * one RouterServiceImpl at key 0 under PayCallback, and getMap returns that same shared HashMap on
 * every call.
 */
package com.lorveno;

import app.core.sdk.common.registry.MapProvider;
import app.plugin.lifecycle.PayCallback;
import app.service.impl.RouterServiceImpl;

import android.util.SparseArray;

import java.util.HashMap;

public final class ServiceRegistry implements MapProvider {

    private static final HashMap<Class, SparseArray<Object>> registry;

    static {
        registry = new HashMap<>();
        SparseArray<Object> classObjectSparseArray = new SparseArray<>();
        classObjectSparseArray.put(0, new RouterServiceImpl());
        registry.put(PayCallback.class, classObjectSparseArray);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return registry;
    }
}

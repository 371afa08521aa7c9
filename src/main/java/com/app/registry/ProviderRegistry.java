/*
 * Supplies a static map from a callback type to a sparse array of implementations. The map is
 * filled once when the class loads, with one LifecycleServiceImpl under AppCallback.
 */
package com.app.registry;

import app.core.sdk.common.registry.MapProvider;
import app.plugin.lifecycle.AppCallback;
import app.lifecycle.service.LifecycleServiceImpl;

import android.util.SparseArray;

import java.util.HashMap;

public final class ProviderRegistry implements MapProvider {

    private static final HashMap<Class, SparseArray<Object>> registry = new HashMap<>();

    // Registers the implementation at index 0 under its callback type.
    static {
        SparseArray<Object> array = new SparseArray<>();
        array.put(0, new LifecycleServiceImpl());
        registry.put(AppCallback.class, array);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        // Returns the shared map itself, so any change a caller makes is seen by every later
        // getMap call.
        return registry;
    }
}

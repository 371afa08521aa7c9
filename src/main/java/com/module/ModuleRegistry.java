/*
 * Supplies a static map from a callback type to a sparse array of implementations. The map is
 * filled once when the class loads, with one LifecycleForwarder under GameCallback.
 */
package com.module;

import app.core.sdk.common.registry.MapProvider;
import app.plugin.lifecycle.GameCallback;
import app.analytics.core.LifecycleForwarder;

import android.util.SparseArray;

import java.util.HashMap;

public final class ModuleRegistry implements MapProvider {

    private static final HashMap<Class, SparseArray<Object>> registry = new HashMap<>();

    // Registers the implementation at index 0 under its callback type.
    static {
        SparseArray<Object> array = new SparseArray<>();
        array.put(0, new LifecycleForwarder());
        registry.put(GameCallback.class, array);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        // Returns the shared map itself, so changes made by callers persist across calls.
        return registry;
    }
}

/*
 * Supplies, through MapProvider, a fixed map from a callback interface to handlers keyed by
 * integer slot. The map is filled once when the class is initialized, and getMap returns that same
 * HashMap each time, so a change made by one caller is seen by all.
 */
package com.bridemex.registry;

import app.bootstrap2.AppLifecycleBridge;
import app.monitor.bridge.MonitorServiceImpl;
import app.core.sdk.common.registry.MapProvider;
import app.plugin.lifecycle.LifecycleCallback;
import app.plugin.lifecycle.ShareCallback;

import android.util.SparseArray;

import java.util.HashMap;

public final class ModuleRegistry implements MapProvider {

    /**
     * Each SparseArray maps a slot number to a handler object.
     */
    private static final HashMap<Class, SparseArray<Object>> moduleMap;

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return moduleMap;
    }

    // Registers the lifecycle bridge as handler 0 for LifecycleCallback, and the analytics service for ShareCallback.
    static {
        SparseArray<Object> handlerArray = new SparseArray<>();
        handlerArray.put(0, new AppLifecycleBridge());
        moduleMap = new HashMap<>();
        moduleMap.put(LifecycleCallback.class, handlerArray);
        SparseArray<Object> shareArray = new SparseArray<>();
        shareArray.put(0, new MonitorServiceImpl());
        moduleMap.put(ShareCallback.class, shareArray);
    }
}

package app.core.sdk.common.registry;

import android.util.SparseArray;

import java.util.HashMap;

/** A registry of service implementations: each service type maps to its registered instances. */
public interface MapProvider {
    HashMap<Class, SparseArray<Object>> getMap();
}

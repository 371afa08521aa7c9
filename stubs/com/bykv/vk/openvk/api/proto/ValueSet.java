// Stand-in for the CSJ (Pangle) SDK's proto ValueSet: a read-only set of values by int key that the
// SDK and the app's bridges hand each other. A value may be a ValueGetter, read when it is asked for.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    /** A value worked out when it is read. */
    interface ValueGetter<T> {
        T get();
    }

    <T> T objectValue(int key, Class<T> type);

    int intValue(int key);

    default String stringValue(int key) {
        return objectValue(key, String.class);
    }

    SparseArray<Object> sparseArray();
}

// Stand-in for the CSJ (Pangle) mediation SDK's scrambled bridge base: a bridge that is also called as a Function
// over a raw SparseArray of values, carrying the call's type code under -99999987 and its return type under
// -99999985 (the convention MediationAdClassLoader uses when it calls an adapter), and a helper that reads a value
// as a type or gives a default.
package com.bytedance.sdk.openadsdk.mediation.a;

import android.util.SparseArray;

import java.util.function.Function;

public abstract class a implements Function<SparseArray<Object>, Object> {

    public abstract <T> T applyFunction(int method, SparseArray<Object> valueSet, Class<T> returnType);

    @Override
    public Object apply(SparseArray<Object> valueSet) {
        Object method = valueSet.get(-99999987);
        Object returnType = valueSet.get(-99999985);
        Class<?> type = returnType instanceof Class ? (Class<?>) returnType : Object.class;
        return applyFunction(method instanceof Integer ? (Integer) method : 0, valueSet, type);
    }

    public static <T> T objectValue(Object value, Class<T> type, T defaultValue) {
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}

// Stand-in for the CSJ (Pangle) SDK's value-set builder, under the obfuscated name the download bridges
// import: puts values by int key and builds a ValueSet over them; from() wraps a set handed in as a SparseArray.
package app.proto.values.set.builder.impl;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class AppContextHolder {
    private final SparseArray<Object> values;

    protected AppContextHolder(SparseArray<Object> values) {
        this.values = values;
    }

    public static AppContextHolder create() {
        return new AppContextHolder(new SparseArray<>());
    }

    public static AppContextHolder from(SparseArray<Object> values) {
        return new AppContextHolder(values != null ? values : new SparseArray<>());
    }

    public void putObject(int key, Object value) {
        values.put(key, value);
    }

    public void putString(int key, String value) {
        values.put(key, value);
    }

    public void putInt(int key, int value) {
        values.put(key, value);
    }

    public void putBoolean(int key, boolean value) {
        values.put(key, value);
    }

    public ValueSet build() {
        return new Values(values.clone());
    }

    private static final class Values implements ValueSet {
        private final SparseArray<Object> values;

        Values(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter<?>) value).get();
            }
            return type.isInstance(value) ? type.cast(value) : null;
        }

        @Override
        public int intValue(int key) {
            Integer value = objectValue(key, Integer.class);
            return value != null ? value : 0;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            return values.clone();
        }
    }
}

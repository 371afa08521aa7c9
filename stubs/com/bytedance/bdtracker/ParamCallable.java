// Stand-in for the ByteDance AppLog SDK's ParamCallable: a value worked out once from the first
// call's parameters and kept. Readers write the work as create(...) or as call(...).
package com.bytedance.bdtracker;

public abstract class ParamCallable<T> {
    private volatile boolean done;
    private T value;

    public T create(Object... params) {
        return call(params);
    }

    public T call(Object[] params) {
        return null;
    }

    public T get(Object... params) {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = create(params);
                    done = true;
                }
            }
        }
        return value;
    }

    public T invoke(Object... params) {
        return get(params);
    }
}

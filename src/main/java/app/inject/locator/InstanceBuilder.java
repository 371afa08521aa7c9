/*
 * Fluent front for InstanceLocator: of creates a locator for the type, withKey narrows which
 * bindings match, and get or getAll resolve with the given arguments.
 */
package app.inject.locator;

import androidx.annotation.NonNull;

import com.u.boh.StringDecoder;

import java.util.List;

public class InstanceBuilder<T> {
    public final InstanceLocator<T> locator;

    public InstanceBuilder(Class<T> type) {
        this.locator = new InstanceLocator<>(type);
    }

    @NonNull
    public static <T> InstanceBuilder<T> of(Class<T> cls) {
        // A null type is rejected here rather than reaching the locator's candidate query.
        if (cls == null) {
            throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 222));
        }
        return new InstanceBuilder<>(cls);
    }

    /**
     * The key is read at resolve time, so it must be set before get or getAll.
     */
    public InstanceBuilder<T> withKey(String key) {
        this.locator.setKey(key);
        return this;
    }

    @NonNull
    public List<T> getAll(Object... args) {
        return this.locator.resolveAll(args);
    }

    public T get(Object... args) {
        return this.locator.resolve(args);
    }

}

/*
 * Library-only hook that InstanceLocator.resolve uses instead of its own bindings once an owner is
 * set, passing the owner, lifecycle, requested type, key, instance and call arguments.
 */
package app.inject.locator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.Lifecycle;

import app.core.context.AppContextHolder;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface InstanceFactory {
    <T> T createInstance(@NonNull AppContextHolder componentCenter, Lifecycle lifecycle, Class<T> type, String key, Object instance, @Nullable Object... args);
}

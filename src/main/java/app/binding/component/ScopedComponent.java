/*
 * Exposes a non-null AndroidX Lifecycle and a generic method yielding a TakeUntilTransformer for
 * any element type.
 */
package app.binding.component;

import app.model.resource.LifecycleBoundDisposable;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

public interface ScopedComponent {

    @NonNull
    Lifecycle getLifecycle();

    <T> LifecycleBoundDisposable.TakeUntilTransformer<T> provideProvider();
}

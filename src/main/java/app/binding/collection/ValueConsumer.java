/*
 * Callback that receives one non-null item together with its position.
 */
package app.binding.collection;

import androidx.annotation.NonNull;

public interface ValueConsumer<T> {
    void accept(@NonNull T item, int position);
}

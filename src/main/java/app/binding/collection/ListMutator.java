/*
 * Declares list-editing operations by single item, by whole list and by position, with two remove
 * overloads that each return a T.
 */
package app.binding.collection;

import androidx.annotation.NonNull;

import java.util.List;

public interface ListMutator<T> {

    void add(T item);

    void addAll(List<? extends T> items);

    void insertAll(int index, @NonNull List<? extends T> items);

    void insert(int index, T item);

    void removeAll(@NonNull List<T> items);

    void clear();

    T remove(int index);

    T remove(T item);
}

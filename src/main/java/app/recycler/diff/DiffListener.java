package app.recycler.diff;

import androidx.annotation.NonNull;

import java.util.List;

public interface DiffListener<T> {
    void onCurrentListChanged(@NonNull List<T> pre, @NonNull List<T> current);
}

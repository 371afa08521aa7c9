package app.recycler.diff;

public interface DiffSource<T> {
}

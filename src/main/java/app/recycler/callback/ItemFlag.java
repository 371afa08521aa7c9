package app.recycler.callback;

public interface ItemFlag {
}

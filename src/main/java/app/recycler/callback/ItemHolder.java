package app.recycler.callback;

public interface ItemHolder {
}

package app.recycler.callback;

public interface RefreshListener {
    void onRefresh();
}

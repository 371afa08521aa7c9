package app.recycler.callback;

public interface ResetListener {
    void onReset();
}

package app.recycler.loadstate;

public enum LoadState {
    Complete,
    Loading,
    Fail,
    End
}

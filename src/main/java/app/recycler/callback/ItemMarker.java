package app.recycler.callback;

public interface ItemMarker {
}

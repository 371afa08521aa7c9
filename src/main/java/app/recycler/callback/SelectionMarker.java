package app.recycler.callback;

public interface SelectionMarker {

}

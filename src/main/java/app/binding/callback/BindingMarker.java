package app.binding.callback;

/**
 * Marker interface without members.
 */
public interface BindingMarker {

}

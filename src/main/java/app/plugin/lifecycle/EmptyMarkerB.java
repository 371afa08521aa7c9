/*
 * Memberless interface like EmptyMarker; the two are distinct, unrelated types.
 */
package app.plugin.lifecycle;

public interface EmptyMarkerB {
}

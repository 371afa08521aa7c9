/*
 * Declares no members; implementing it adds only the type.
 */
package app.plugin.lifecycle;

public interface EmptyMarker {
}

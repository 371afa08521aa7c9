/*
 * Declares an empty marker interface with no methods or constants.
 */
package app.root.check;

public interface HashBase {
}

/*
 * Exposes an integer type code through a single getter.
 */
package app.binding.model;

public interface Typed {
    int getType();
}

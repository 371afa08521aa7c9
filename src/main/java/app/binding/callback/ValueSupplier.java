/*
 * Supplies a value of type R from a call with no arguments.
 */
package app.binding.callback;

@FunctionalInterface
public interface ValueSupplier<R> {
  R apply();
}

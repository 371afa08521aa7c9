/*
 * Single-method callback turning one value of type T into an R.
 */
package app.binding.callback;

@FunctionalInterface
public interface Transformer<T, R> {
  R apply(T from);
}

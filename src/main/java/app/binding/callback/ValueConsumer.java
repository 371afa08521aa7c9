/*
 * Callback that takes one value and produces no result.
 */
package app.binding.callback;

@FunctionalInterface
public interface ValueConsumer<T> {
  void accept(T value);
}

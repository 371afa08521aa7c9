/*
 * Callback receiving two values of possibly different types, returning nothing.
 */
package app.binding.callback;

@FunctionalInterface
public interface PairConsumer<T, O>  {
  void accept(T first, O second);
}

/*
 * Predicate on a value; InstanceLocator tests it against its instance field before accepting a
 * binding.
 */
package app.inject.locator;

public interface Condition<T> {
    boolean test(T v);
}

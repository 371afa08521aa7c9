package app.binding.util;

/**
 * A TTL (time-to-live) wrapper for values with expiration.
 * <p>
 * Expiry is measured in milliseconds since the last assignment.
 *
 * @param <T> the type of value to cache
 */
public class ExpiringValue<T> {

    private T value;
    private long timestampMillis;
    private long ttlMillis;

    /**
     * Creates an ExpiringValue with the specified TTL.
     *
     * @param ttlMillis time-to-live in milliseconds; 0 means no expiration,
     *                  negative values default to no expiration
     */
    public ExpiringValue(long ttlMillis) {
        this.ttlMillis = ttlMillis <= 0 ? 0 : ttlMillis;
    }

    /**
     * Assigns a new value and resets the TTL timestamp.
     */
    public final void setValue(T value) {
        this.value = value;
        this.timestampMillis = System.currentTimeMillis();
    }

    /**
     * Returns the current value. When expired, the value is returned
     * one last time and then cleared.
     */
    public final T pollValue() {
        if (isExpired()) {
            T result = this.value;
            this.value = null;
            return result;
        }
        return this.value;
    }

    /**
     * Returns the current value if it has not expired.
     * Automatically clears the value when expired.
     * Returns null if not set or expired.
     */
    public final T getValue() {
        if (isExpired()) {
            this.value = null;
            return null;
        }
        return this.value;
    }

    /**
     * Checks whether the elapsed time since the last value assignment
     * exceeds the configured TTL.
     *
     * @return true if expired (ttlMillis=0 means never expired)
     */
    public boolean isExpired() {
        if (ttlMillis == 0) {
            return false;
        }
        return Math.abs(System.currentTimeMillis() - timestampMillis) > ttlMillis;
    }
}

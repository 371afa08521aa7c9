/*
 * Unchecked exception holding just a message string; no cause is attached.
 */
package app.errors;

public class NetworkException extends RuntimeException {
    public NetworkException(String message) {
        super(message);
    }
}

/*
 * Unchecked exception that carries only a message, with no cause.
 */
package app.errors;

public class ConfigException extends RuntimeException {
    public ConfigException(String message) {
        super(message);
    }
}

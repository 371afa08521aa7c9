/*
 * Unchecked exception whose sole state is the message passed in.
 */
package app.errors;

public class StorageException extends RuntimeException {
    public StorageException(String message) {
        super(message);
    }
}

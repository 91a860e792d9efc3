package app.db;

/**
 * Abstract checked exception base. The no-argument constructor leaves message and cause null.
 */
public abstract class StorageException extends Exception {
    public StorageException() {
        super(null, null);
    }

    public StorageException(String message, Throwable error) {
        super(message, error);
    }
}

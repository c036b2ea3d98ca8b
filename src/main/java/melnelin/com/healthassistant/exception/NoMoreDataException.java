package melnelin.com.healthassistant.exception;

/**
 * Reported when a paged list has no page left to load.
 */
public class NoMoreDataException extends Exception {
    /**
     * Carries only a message, no cause.
     */
    public NoMoreDataException(String message) {
        super(message);
    }
}

package reflect.api;

/**
 * Wraps an exception that was thrown while initializing the named target.
 */
public class InitializationException extends RuntimeException {

    public InitializationException(final String message, final Throwable cause) {
        // When a cause is given, the message is rebuilt around it. For example, "foo" with an
        // IllegalStateException becomes "Exception while initializing foo:
        // java.lang.IllegalStateException". With a null cause, the text is used unchanged.
        super(cause != null ? "Exception while initializing " + message + ": " + cause : message);
        this.cause = cause;
    }

    /**
     * The cause is kept in this class's own field and never passed to super, so this override is
     * what makes getCause report it.
     */
    @Override
    public Throwable getCause() {
        return this.cause;
    }

    /**
     * With this constructor, both the message and the cause stay null.
     */
    public InitializationException() {
    }

    public Throwable cause;
}

package app.ui.dialog;

/**
 * Receives the error and drops it. The dialog argument is not stored.
 */
public class ErrorConsumer implements r.a.a.e.b {

    public ErrorConsumer(LineUpDialog dialog) {
    }

    @Override
    public void a(Object error) throws Throwable {
        Throwable throwable = (Throwable) error;
    }
}

/*
 * Serves as an RxJava error consumer that casts the error to Throwable and takes no further
 * action.
 */
package app.ui.dialog;

public class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public ErrorConsumer(LineUpDialog dialog) {
    }

    @Override
    public void accept(Object error) throws Throwable {
        Throwable throwable = (Throwable) error;
    }
}

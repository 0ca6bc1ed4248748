/*
 * Single shared error handler for the countdown ticker subscription; it casts the error to
 * Throwable and prints its stack trace.
 */
package app.weldavo;

import com.lormedex.ydn.ui.MainActivity;

public final class ErrorLogConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        int defaultIndex = MainActivity.defaultIndex;
        it.printStackTrace();
    }
}

/*
 * Shared RxJava error consumer that prints the stack trace of whatever error it is handed.
 */
package app.captcha;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Object o) {
        // The raw Consumer accepts any object, so a value that is not a Throwable throws
        // ClassCastException here.
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}

package app.captcha;

import r.a.a.e.b;

/**
 * Shared consumer; its argument must be a Throwable, or the cast throws.
 */
public final class ErrorLogConsumer implements b {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void a(Object o) {
        Throwable throwable = (Throwable) o;
    }
}

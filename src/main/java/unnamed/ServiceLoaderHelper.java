/*
 * Each method builds a new one-element list holding a freshly constructed Android coroutine
 * provider and returns its raw Iterator. Any Throwable thrown while building it is rethrown as a
 * ServiceConfigurationError that keeps the original message and cause.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Fixed provider lists used in place of a service lookup.
 */
public final class ServiceLoaderHelper {
    public static Iterator dispatcherFactories() {
        try {
            // Arrays.asList gives a fixed-size list, so calling remove on this iterator throws
            // UnsupportedOperationException.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    public static Iterator exceptionHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }
}

/*
 * Delivers either a typed result or the error of an operation.
 */
package app.request;

public interface Callback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Throwable error);
}

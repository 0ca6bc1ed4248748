/*
 * Logs a stream error under a fixed tag as a shared, stateless RxJava error consumer.
 */
package app.ui.listener;

import android.util.Log;

import com.lormedex.ydn.ui.activity.EasyPlayActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable throwable) {
        final String result = EasyPlayActivity.appId;
        Log.e("ErrorLogConsumer", "Stream error", throwable);
    }
}

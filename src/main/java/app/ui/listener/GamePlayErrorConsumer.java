/*
 * Stateless RxJava error consumer shared through INSTANCE; each value it receives is cast to
 * Throwable and goes no further.
 */
package app.ui.listener;

public final class GamePlayErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final static GamePlayErrorConsumer INSTANCE = new GamePlayErrorConsumer();

    @Override
    public final void accept(Object throwable) {
        // 异常被忽略
        Throwable e = (Throwable) throwable;
    }

}

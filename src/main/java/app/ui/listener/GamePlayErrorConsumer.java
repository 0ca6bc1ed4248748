package app.ui.listener;

public final class GamePlayErrorConsumer implements r.a.a.e.b {

    /**
     * Shared stateless instance; errors passed in are dropped.
     */
    public final static GamePlayErrorConsumer INSTANCE = new GamePlayErrorConsumer();

    @Override
    public final void a(Object throwable) {
        // 异常被忽略
        Throwable e = (Throwable) throwable;
    }

}

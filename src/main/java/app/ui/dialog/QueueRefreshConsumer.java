package app.ui.dialog;

/**
 * Every emission sends another queue status request. The emitted value is not used.
 */
public class QueueRefreshConsumer implements r.a.a.e.b {

    public final LineUpDialog dialog;

    public QueueRefreshConsumer(LineUpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(Object value) throws Throwable {

        Long tick = (Long) value;

        dialog.loadQueueStatus();

    }
}

/*
 * On each tick of the line-up dialog's polling interval, ignores the tick count and fetches the
 * queue status again.
 */
package app.ui.dialog;

public class QueueRefreshConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final LineUpDialog dialog;

    public QueueRefreshConsumer(LineUpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object value) throws Throwable {

        Long tick = (Long) value;

        dialog.loadQueueStatus();

    }
}

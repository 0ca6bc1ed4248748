package app.ui.dialog;

import android.view.View;

/**
 * A tap on the queue button asks for the queue status at once instead of waiting for the next poll.
 */
public final class QueueButtonClickListener implements View.OnClickListener {

    public final LineUpDialog dialog;

    public QueueButtonClickListener(LineUpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.loadQueueStatus();
    }
}

/*
 * Loads the messages for a list position that was fixed when the listener was created.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.MessageSysActivity;

public final class MessageItemClickListener implements View.OnClickListener {

    public final MessageSysActivity listener;
    public final int position;

    public MessageItemClickListener(MessageSysActivity listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Uses the position captured at construction, not the view's current position.
        listener.loadMessages(position);
    }
}

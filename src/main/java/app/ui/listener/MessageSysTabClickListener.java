/*
 * Click handler for one tab of the system messages screen. Each instance keeps its tab position
 * and, on click, asks the activity to load messages for that position.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.MessageSysActivity;

public final class MessageSysTabClickListener implements View.OnClickListener {

    public final MessageSysActivity owner;
    /**
     * Passed unchanged to loadMessages on every click.
     */
    public final int position;

    public MessageSysTabClickListener(MessageSysActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        MessageSysActivity activity = owner;
        activity.loadMessages(position);
    }
}

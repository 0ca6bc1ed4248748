/*
 * On click, asks the message screen to load messages for the tab position captured at
 * construction.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.MessageActivity;

public final class MessageTabClick implements View.OnClickListener {
    public final  MessageActivity listener;
    public final  int position;

    public MessageTabClick(MessageActivity listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        listener.loadMessages(position);
    }
}

/*
 * A click handler that asks MessageLikeActivity to load messages for the position captured at
 * construction. The clicked view is ignored, so each instance always reloads the same position.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.MessageLikeActivity;

public final class MessageLikeClickListener implements View.OnClickListener {
    public final MessageLikeActivity adapterEntry;
    public final int position;

    public MessageLikeClickListener(MessageLikeActivity adapterEntry, int position) {
        this.adapterEntry = adapterEntry;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MessageLikeActivity activity = adapterEntry;
        int zero = MessageLikeActivity.ZERO;
        activity.loadMessages(position);
    }
}

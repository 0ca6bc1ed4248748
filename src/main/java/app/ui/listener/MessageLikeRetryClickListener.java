package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.MessageLikeActivity;
import com.lormedex.ydn.ui.activity.MessageLikeActivity.AdapterEntry;

/**
 * Retry click listener that reloads messages for the position captured when it was created.
 */
public final class MessageLikeRetryClickListener implements View.OnClickListener {
    public final AdapterEntry adapterEntry;
    public final int position;

    public MessageLikeRetryClickListener(AdapterEntry adapterEntry, int position) {
        this.adapterEntry = adapterEntry;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AdapterEntry adapterEntry = this.adapterEntry;
        int position = this.position;
        MessageLikeActivity activity = adapterEntry.activity;
        int zero = MessageLikeActivity.ZERO;
        // The position is fixed at construction, so a rebound view needs a new listener.
        activity.loadMessages(position);
    }
}

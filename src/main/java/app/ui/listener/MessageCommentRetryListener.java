/*
 * Retry click handler that reloads the message comment list for the position given at
 * construction.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.MessageCommentActivity;

public final class MessageCommentRetryListener implements View.OnClickListener {

	private final MessageCommentActivity holder;
	private final int position;

	public MessageCommentRetryListener(MessageCommentActivity holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		MessageCommentActivity activity = holder;
		// The same position is passed on every click, since the field is final.
		activity.loadMessages(position);
	}
}

/*
 * Click listener that makes the comment activity load the message page fixed at construction.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.MessageCommentActivity;

public final class MessageCommentClickListener implements View.OnClickListener {
  public final MessageCommentActivity owner;

  /**
   * Fixed for the listener's lifetime, so every click loads this same page.
   */
  public final int page;

  public MessageCommentClickListener(MessageCommentActivity owner, int page) {
    this.owner = owner;
    this.page = page;
  }

  @Override
  public final void onClick(View v) {
    MessageCommentActivity activity = owner;
    activity.loadMessages(page);
  }
}

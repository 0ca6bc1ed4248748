/*
 * Click listener that makes the message activity load the page given at construction, the same
 * page on every click.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.MessageActivity;

public final class MessagePageClickListener implements View.OnClickListener {
  public final MessageActivity owner;

  public final int page;

  public MessagePageClickListener(MessageActivity owner, int page) {
    this.owner = owner;
    this.page = page;
  }

  @Override
  public final void onClick(View v) {
    MessageActivity activity = owner;
    activity.loadMessages(page);
  }
}

/*
 * Holds the message activity for MessageAdapter item callbacks; it overrides no methods, so the
 * interface's default methods apply.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.MessageActivity;
import com.lormedex.ydn.ui.adapter.MessageAdapter;

/** Adapter callback for the message list. */
public final class MessageItemListener implements MessageAdapter.ItemListener {
  public final MessageActivity activity;

  public MessageItemListener(MessageActivity activity) {
    this.activity = activity;
  }
}

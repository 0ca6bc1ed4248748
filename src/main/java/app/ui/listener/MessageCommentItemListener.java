/*
 * Links MessageCommentAdapter item events to a MessageCommentActivity held in a final field; no
 * methods are declared in this class.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.MessageCommentActivity;
import com.lormedex.ydn.ui.adapter.MessageCommentAdapter;

public final class MessageCommentItemListener implements MessageCommentAdapter.ItemListener {
    public final MessageCommentActivity activity;

    public MessageCommentItemListener(MessageCommentActivity activity) {
        this.activity = activity;
    }
}

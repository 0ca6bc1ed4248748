/*
 * Binds the like-message activity to the adapter's item callback interface; besides the
 * constructor, only the activity reference is declared here.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.MessageLikeActivity;
import com.lormedex.ydn.ui.adapter.MessageLikeAdapter;

    public final class MessageLikeItemListener implements MessageLikeAdapter.ItemListener {
        public final MessageLikeActivity activity;

        public MessageLikeItemListener(MessageLikeActivity activity) {
            this.activity = activity;
        }
    }

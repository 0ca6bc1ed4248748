/*
 * Carries the system message activity for its adapter, with no methods of its own.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.MessageSysActivity;
import com.lormedex.ydn.ui.adapter.MessageSysAdapter;

public final class MessageSysAdapterListener implements MessageSysAdapter.ItemListener {

    public final MessageSysActivity activity;

    public MessageSysAdapterListener(MessageSysActivity activity) {
        this.activity = activity;
    }
}

/*
 * Click handler for a row in the message center. It reads the bound entity's type and opens the
 * matching list screen for system, like or comment messages. The context comes from the activity
 * held by the adapter's MessageItemListener. The entity itself is not passed to the screen that
 * opens.
 */
package app.ui.adapter.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.listener.MessageItemListener;

import com.base.BaseActivity;
import com.lormedex.ydn.entity.MessageEntity;
import com.lormedex.ydn.ui.activity.MessageCommentActivity;
import com.lormedex.ydn.ui.activity.MessageLikeActivity;
import com.lormedex.ydn.ui.activity.MessageSysActivity;
import com.lormedex.ydn.ui.adapter.MessageAdapter;

import java.util.Objects;

public final class MessageItemClickListener implements View.OnClickListener {
    public final MessageAdapter.MessageViewHolder holder;
    public final MessageEntity entity;

    public MessageItemClickListener(MessageAdapter.MessageViewHolder holder, MessageEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        MessageAdapter.ItemListener itemListener = holder.adapter.listener;
        if (itemListener != null) {
            BaseActivity psnr = ((MessageItemListener) itemListener).activity;
            // A null activity throws NullPointerException; a null entity opens nothing.
            Objects.requireNonNull(psnr);
            if (entity != null) {
                String msgType = entity.getType();
                // The literal sits on the left of equals, so a null type fails every test instead
                // of throwing. Any type other than sys_msg, like_msg or comment_msg opens nothing.
                // Example: type like_msg starts MessageLikeActivity.
                if ("sys_msg".equals(msgType)) {
                    Context context = psnr.getContext();
                    Intent intent = new Intent(context, MessageSysActivity.class);
                    // A non-Activity context needs the new-task flag to start an
                    // activity. An Activity context starts it in the current task.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else if ("like_msg".equals(msgType)) {
                    Context context = psnr.getContext();
                    Intent intent = new Intent(context, MessageLikeActivity.class);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else if ("comment_msg".equals(msgType)) {
                    // This uses the same intent pattern as the two branches above, here for the
                    // comment list.
                    Context context = psnr.getContext();
                    Intent intent = new Intent(context, MessageCommentActivity.class);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }
        }
    }
}

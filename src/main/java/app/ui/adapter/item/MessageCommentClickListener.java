/*
 * Click handler for a comment notification. It opens the circle post detail for the bound
 * comment's post id, using the context of the activity held by the adapter's
 * MessageCommentItemListener.
 */
package app.ui.adapter.item;

import android.view.View;

import app.ui.listener.MessageCommentItemListener;

import com.base.BaseActivity;
import com.lormedex.ydn.entity.MessageCommentEntity;
import com.lormedex.ydn.ui.activity.CircleDetailActivity;
import com.lormedex.ydn.ui.adapter.MessageCommentAdapter;

import java.util.Objects;

public final class MessageCommentClickListener implements View.OnClickListener {
    public final MessageCommentAdapter.MessageCommentViewHolder holder;
    public final MessageCommentEntity entity;

    public MessageCommentClickListener(MessageCommentAdapter.MessageCommentViewHolder holder, MessageCommentEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        MessageCommentAdapter.ItemListener itemListener = holder.adapter.listener;
        if (itemListener != null) {
            BaseActivity psnr = ((MessageCommentItemListener) itemListener).activity;
            Objects.requireNonNull(psnr);
            if (entity != null) {
                // The post id becomes a String by concatenation with an empty string. A null
                // activity throws first; a null entity opens nothing.
                CircleDetailActivity.start(psnr.getContext(), entity.getPost_id() + "");
            }
        }
    }
}

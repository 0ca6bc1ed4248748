/*
 * Click handler for a like notification. It opens the circle post detail for the bound like's post
 * id, using the context of the activity held by the adapter's MessageLikeItemListener.
 */
package app.ui.adapter.item;

import android.view.View;

import app.ui.listener.MessageLikeItemListener;

import com.base.BaseActivity;
import com.lormedex.ydn.entity.MessageLikeEntity;
import com.lormedex.ydn.ui.activity.CircleDetailActivity;
import com.lormedex.ydn.ui.adapter.MessageLikeAdapter;

import java.util.Objects;

public final class MessageLikeClickListener implements View.OnClickListener {
    public final MessageLikeAdapter.MessageLikeViewHolder holder;
    public final MessageLikeEntity entity;

    public MessageLikeClickListener(MessageLikeAdapter.MessageLikeViewHolder holder, MessageLikeEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        MessageLikeAdapter.ItemListener itemListener = holder.adapter.listener;
        if (itemListener != null) {
            BaseActivity psnr = ((MessageLikeItemListener) itemListener).activity;
            Objects.requireNonNull(psnr);
            if (entity != null) {
                // Concatenation with an empty string turns the post id into a String. A null
                // activity throws at the check above; a null entity opens nothing.
                CircleDetailActivity.start(psnr.getContext(), entity.getPost_id() + "");
            }
        }
    }
}

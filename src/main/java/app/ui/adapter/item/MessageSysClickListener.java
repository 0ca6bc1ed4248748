/*
 * Click handler for a system message row. It opens the system message detail screen and passes the
 * whole bound entity to it as an intent extra. The launching context comes from the activity held
 * by the adapter's MessageSysAdapterListener.
 */
package app.ui.adapter.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.listener.MessageSysAdapterListener;

import com.base.BaseActivity;
import com.lormedex.ydn.entity.MessageSysEntity;
import com.lormedex.ydn.ui.activity.MessageSysDetailActivity;
import com.lormedex.ydn.ui.adapter.MessageSysAdapter;

import java.util.Objects;

public final class MessageSysClickListener implements View.OnClickListener {
    public final MessageSysAdapter.MessageSysViewHolder holder;
    public final MessageSysEntity entity;

    public MessageSysClickListener(MessageSysAdapter.MessageSysViewHolder holder, MessageSysEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        MessageSysAdapter.ItemListener itemListener = holder.adapter.listener;
        if (itemListener != null) {
            BaseActivity psnr = ((MessageSysAdapterListener) itemListener).activity;
            // A null activity throws NullPointerException; a null entity opens nothing.
            Objects.requireNonNull(psnr);
            if (entity != null) {
                Context context = psnr.getContext();
                Intent intent = new Intent(context, MessageSysDetailActivity.class);
                // The extra is stored under the key messageEntity, so any reader must use that
                // exact key. putExtra accepts the entity only because its type is Serializable or
                // Parcelable.
                intent.putExtra("messageEntity", entity);
                // A non-Activity context needs the new-task flag to start an activity.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }
    }
}

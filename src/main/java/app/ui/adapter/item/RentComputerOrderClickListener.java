/*
 * Starts the order-confirmation screen for a tapped rental computer and sends its id as the
 * "goodsId" extra. The context comes from the activity held by the adapter's listener, which must
 * be a RentListAdapterListener with an activity set, or the cast or requireNonNull throws.
 */
package app.ui.adapter.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.BaseActivity;
import com.lormedex.ydn.entity.RentComputerEntity;
import com.lormedex.ydn.ui.activity.RentSureOrderActivity;
import com.lormedex.ydn.ui.adapter.RentComputerListAdapter;

import java.util.Objects;

import app.ui.listener.RentListAdapterListener;

public final class RentComputerOrderClickListener implements View.OnClickListener {
    public final RentComputerListAdapter.RentComputerViewHolder holder;
    public final RentComputerEntity entity;

    public RentComputerOrderClickListener(RentComputerListAdapter.RentComputerViewHolder rentComputerViewHolder, RentComputerEntity rentComputerEntity) {
        this.holder = rentComputerViewHolder;
        this.entity = rentComputerEntity;
    }

    @Override
    public final void onClick(View view) {
        RentComputerListAdapter.RentComputerViewHolder rentComputerViewHolder = this.holder;
        RentComputerEntity rentComputerEntity = this.entity;
        RentComputerListAdapter.RentComputerCallback listener = rentComputerViewHolder.adapter.listener;
        if (listener != null) {
            BaseActivity activity = ((RentListAdapterListener) listener).activity;
            Objects.requireNonNull(activity);
            // A null entity makes the tap do nothing.
            if (rentComputerEntity != null) {
                int id = rentComputerEntity.getId();
                Context context = activity.getContext();
                Intent intent = new Intent(context, RentSureOrderActivity.class);
                // The int id is stored as a String extra, so id 42 arrives as "42", not as an int.
                intent.putExtra("goodsId", id + "");
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, or Android throws. An Activity context opens the screen
                // in its own task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }
    }
}

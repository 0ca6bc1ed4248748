/*
 * Marks one cloud-pay plan as chosen in the fragment's cloudPayAdapter data, unless the adapter's
 * listener is a MemberBuy3Adapter.ItemClickListener, which gets the click instead. Only the choice
 * flags change here: no index is saved and no goods view is updated.
 */
package app.ui.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.entity.MemberBuyEntity;
import com.lormedex.ydn.ui.adapter.MemberBuy3Adapter;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

import java.util.List;


public final class MemberBuy3ClickListener implements View.OnClickListener {
    public final MemberBuy3Adapter.MemberBuy3ViewHolder holder;
    public final int position;

    public MemberBuy3ClickListener(MemberBuy3Adapter.MemberBuy3ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // instanceof is false for null, so a null listener ignores the click.
        if (holder.adapter.listener instanceof MemberBuy3Adapter.ItemClickListener) {
            ((MemberBuy3Adapter.ItemClickListener) holder.adapter.listener).onItemClick((RecyclerView) holder.itemView.getParent(),
                    v, (MemberBuyEntity.CloudPay) holder.adapter.getItem(position), position);
        } else if (holder.adapter.listener != null) {
            AreaCommonFragment fragment = ((app.ui.callback.MemberBuy3ClickListener) holder.adapter.listener).fragment;
            List<MemberBuyEntity.CloudPay> data = fragment.cloudPayAdapter.getData();
            // A null list skips both the flag loop and the redraw.
            if (data != null) {
                // No item is fetched by position, so a position outside the list leaves every item
                // unchosen. For example, position 5 in a 3-item list sets all three flags to
                // false.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setChoice(true);
                    } else {
                        data.get(i).setChoice(false);
                    }
                }
                fragment.cloudPayAdapter.notifyDataSetChanged();
            }
        }
    }
}

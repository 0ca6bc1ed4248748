/*
 * Selects one plan in a single-choice list. When the adapter's listener is a
 * MemberBuy1Adapter.ItemClickListener, the click is forwarded with the parent RecyclerView, the
 * view, the item and the position. Otherwise the fragment's infinite list is updated so only the
 * clicked item is chosen, infiniteIndex is set, the goods view is refreshed and the list is
 * redrawn.
 */
package app.ui.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.entity.MemberBuyEntity;
import com.lormedex.ydn.ui.adapter.MemberBuy1Adapter;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

import java.util.List;


public final class MemberBuy1ClickListener implements View.OnClickListener {
    public final MemberBuy1Adapter.MemberBuy1ViewHolder holder;
    public final int position;

    public MemberBuy1ClickListener(MemberBuy1Adapter.MemberBuy1ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // instanceof is false for null, so the else-if branch takes any other non-null listener.
        // That listener must be an app.ui.callback.MemberBuy1ClickListener.
        if (holder.adapter.listener instanceof MemberBuy1Adapter.ItemClickListener) {
            ((MemberBuy1Adapter.ItemClickListener) holder.adapter.listener).onItemClick((RecyclerView) holder.itemView.getParent(),
                    v, (MemberBuyEntity.Infinite) holder.adapter.getItem(position), position);
        } else if (holder.adapter.listener != null) {
            AreaCommonFragment fragment = ((app.ui.callback.MemberBuy1ClickListener) holder.adapter.listener).fragment;
            List<MemberBuyEntity.Infinite> data = fragment.infiniteAdapter.getData();
            // The item is fetched before any flag changes, so a position outside the list throws
            // before the fragment is touched.
            MemberBuyEntity.Infinite infinite = data.get(position);
            fragment.infiniteIndex = position;
            // With three items and position 1, items 0 and 2 get false and item 1 gets true.
            for (int i = 0; i < data.size(); i++) {
                if (i == position) {
                    data.get(i).setChoice(true);
                } else {
                    data.get(i).setChoice(false);
                }
            }
            fragment.updateGoodsView(infinite.getGoods_name(), infinite.getIs_goods(), infinite.getGoods_price(), infinite.getIs_select());
            // The redraw runs after all flags change, so the list is drawn once with a single
            // chosen item.
            fragment.infiniteAdapter.notifyDataSetChanged();
        }
    }
}

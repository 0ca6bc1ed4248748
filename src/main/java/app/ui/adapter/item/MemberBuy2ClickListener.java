/*
 * Selects one member plan in a single-choice list. A MemberBuy2Adapter.ItemClickListener gets the
 * click forwarded with the parent RecyclerView, the view, the item and the position. Any other
 * non-null listener must be a MemberBuyListener. Its fragment's member list is then updated:
 * memberIndex is set, the flags are reset, the rights and goods views are refreshed and the list
 * is redrawn.
 */
package app.ui.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.entity.MemberBuyEntity;
import com.lormedex.ydn.ui.adapter.MemberBuy2Adapter;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

import java.util.List;

import app.ui.callback.MemberBuyListener;

public final class MemberBuy2ClickListener implements View.OnClickListener {
    public final MemberBuy2Adapter.MemberBuy2ViewHolder holder;
    public final int position;

    public MemberBuy2ClickListener(MemberBuy2Adapter.MemberBuy2ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // instanceof is false for null, so a null listener skips both branches.
        if (holder.adapter.listener instanceof MemberBuy2Adapter.ItemClickListener) {
            ((MemberBuy2Adapter.ItemClickListener) holder.adapter.listener).onItemClick((RecyclerView) holder.itemView.getParent(),
                    v, (MemberBuyEntity.Member) holder.adapter.getItem(position), position);
        } else if (holder.adapter.listener != null) {
            AreaCommonFragment fragment = ((MemberBuyListener) holder.adapter.listener).fragment;
            List<MemberBuyEntity.Member> data = fragment.memberAdapter.getData();
            // The member is fetched before the flags change, so a position outside the list throws
            // first.
            MemberBuyEntity.Member member = data.get(position);
            fragment.memberIndex = position;
            for (int i = 0; i < data.size(); i++) {
                if (i == position) {
                    data.get(i).setChoice(true);
                    // updateRightsView runs inside the loop just after the chosen flag is set. At
                    // that moment earlier items are already false, but later items still hold
                    // their old flags.
                    fragment.updateRightsView();
                } else {
                    data.get(i).setChoice(false);
                }
            }
            // The goods view reads from the member fetched before the loop, for example the plan
            // at index 2 when position is 2.
            fragment.updateGoodsView(member.getGoods_name(), member.getIs_goods(), member.getGoods_price(), member.getIs_select());
            fragment.memberAdapter.notifyDataSetChanged();
        }
    }
}

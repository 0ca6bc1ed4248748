/*
 * Selects one member plan in the light-area fragment. The adapter's listener must be an
 * AreaLightMemberBuyListener. The click sets memberIndex, makes the clicked item the only chosen
 * one, refreshes the rights and present views, then redraws the member list.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.LightMemberEntity;
import com.lormedex.ydn.ui.adapter.MemberBuy4Adapter;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;

import java.util.List;

import app.ui.callback.AreaLightMemberBuyListener;

public final class MemberBuy4ClickListener implements View.OnClickListener {
    public final MemberBuy4Adapter.MemberBuy4ViewHolder holder;
    public final int position;

    public MemberBuy4ClickListener(MemberBuy4Adapter.MemberBuy4ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            AreaLightFragment fragment = ((AreaLightMemberBuyListener) holder.adapter.listener).fragment;
            List<LightMemberEntity.Member> data = fragment.memberAdapter.getData();
            // The member is read before any state changes, so an out-of-range position throws
            // before memberIndex is written.
            LightMemberEntity.Member member = data.get(position);
            fragment.memberIndex = position;
            for (int i = 0; i < data.size(); i++) {
                if (i == position) {
                    data.get(i).setChoice(true);
                    // refreshRightsView runs mid-loop, right after the chosen flag is set. Items
                    // after the position still hold their old flags at that moment.
                    fragment.refreshRightsView();
                } else {
                    data.get(i).setChoice(false);
                }
            }
            fragment.updatePresentView(member.getGoods_name(), member.getIs_goods(), member.getGoods_price(), member.getIs_select());
            // The redraw comes last so the list shows the flags set above.
            fragment.memberAdapter.notifyDataSetChanged();
        }
    }
}

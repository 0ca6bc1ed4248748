/*
 * Handles a click on an infinite plan in the light-area fragment. The adapter's listener must be
 * an AreaLightAdapterListener. The click sets infiniteIndex, clears every other choice flag,
 * stores the item, refreshes the present view from it, then redraws the list.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.LightMemberEntity;
import com.lormedex.ydn.ui.adapter.MemberBuy5Adapter;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;

import java.util.List;

import app.ui.callback.AreaLightAdapterListener;

/**
 * Single-choice picker for the infinite plan list of an AreaLightFragment. The chosen item is kept
 * in chosenInfinite.
 */
public final class MemberBuy5ClickListener implements View.OnClickListener {
    public final MemberBuy5Adapter.MemberBuy5ViewHolder holder;
    public final int position;

    public MemberBuy5ClickListener(MemberBuy5Adapter.MemberBuy5ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            AreaLightFragment fragment = ((AreaLightAdapterListener) holder.adapter.listener).fragment;
            List<LightMemberEntity.Infinite> data = fragment.infiniteAdapter.getData();
            fragment.infiniteIndex = position;
            // With four items and position 2, only item 2 ends up with choice true.
            for (int i = 0; i < data.size(); i++) {
                if (i == position) {
                    data.get(i).setChoice(true);
                } else {
                    data.get(i).setChoice(false);
                }
            }
            // The stored item comes from the adapter's getItem and is cast, after the flags are
            // set. The present-view call below reads all four values from it.
            fragment.chosenInfinite = (LightMemberEntity.Infinite) fragment.infiniteAdapter.getItem(position);
            fragment.updatePresentView(fragment.chosenInfinite.getGoods_name(), fragment.chosenInfinite.getIs_goods(),
                    fragment.chosenInfinite.getGoods_price(), fragment.chosenInfinite.getIs_select());
            fragment.infiniteAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Click handler for a member menu tab. It makes the clicked position the only chosen entry in the
 * activity's menu adapter, shows that entry's panel and redraws the list.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.BigMemberMenuEntity;
import com.lormedex.ydn.ui.activity.BigMemberActivity;
import com.lormedex.ydn.ui.adapter.BigMemberMenuAdapter;

import java.util.List;

import app.ui.listener.BigMemberMenuItemListener;

public final class BigMemberMenuClickListener implements View.OnClickListener {
    public final BigMemberMenuAdapter.BigMemberMenuViewHolder holder;
    public final int position;

    public BigMemberMenuClickListener(BigMemberMenuAdapter.BigMemberMenuViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        BigMemberMenuAdapter.OnMenuClickListener menuListener = holder.adapter.menuListener;
        if (menuListener != null) {
            BigMemberActivity psnr = ((BigMemberMenuItemListener) menuListener).activity;
            List<BigMemberMenuEntity> dataList = psnr.menuAdapter.getData();
            // Null or empty data skips both the loop and the redraw. Example: with three entries
            // and position 1, entries 0 and 2 are unchosen, entry 1 is marked and
            // updateMemberPanel(1, entry 1) runs. A position outside the list unchooses every
            // entry and updates no panel.
            if (dataList != null && dataList.size() != 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (position == i) {
                        dataList.get(i).setChoice(true);
                        psnr.updateMemberPanel(i, dataList.get(i));
                    } else dataList.get(i).setChoice(false);
                }
                psnr.menuAdapter.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Click handler for a menu entry in the classify finger screen. The fragment's menuId and page
 * decide whether a click acts. A click on a new menu marks the chosen entry, clears the sub list
 * and loads page 1 again.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.FingerItemEntity;
import com.lormedex.ydn.ui.adapter.GameFingerItemAdapter;
import com.lormedex.ydn.ui.fragment.ClassifyFingerFragment;

import java.util.List;

import app.ui.callback.ClassifyFingerItemListener;

public final class GameFingerItemClickListener implements View.OnClickListener {
    public final GameFingerItemAdapter.FingerItemViewHolder holder;
    public final int position;
    public final int subPosition;

    public GameFingerItemClickListener(GameFingerItemAdapter.FingerItemViewHolder holder, int position, int subPosition) {
        this.holder = holder;
        this.position = position;
        this.subPosition = subPosition;
    }

    @Override
    public final void onClick(View v) {
        GameFingerItemAdapter.FingerItemCallback itemListener = holder.adapter.callback;
        if (itemListener != null) {
            ClassifyFingerFragment psnr = ((ClassifyFingerItemListener) itemListener).fragment;
            // A click on the menu already shown does nothing. menuId and page change before the
            // data check, so they are updated even when the item list is empty and nothing
            // reloads.
            if (psnr.menuId != position) {
                psnr.page = 1;
                psnr.menuId = position;
                List<FingerItemEntity> dataList = psnr.itemAdapter.getData();
                if (dataList != null && dataList.size() != 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        // position is compared with menuId, while subPosition picks the marked
                        // entry. Example: with menuId 2, a click with position 5 and subPosition 1
                        // sets page to 1 and menuId to 5, and marks only entry 1.
                        dataList.get(i).setChoice(i == subPosition);
                    }
                    psnr.itemAdapter.notifyDataSetChanged();
                    psnr.subAdapter.clearData();
                    psnr.loadList(1);
                }
            }
        }
    }
}

/*
 * Click handler for a row in the uninstall manager that toggles that row's choice and updates two
 * views on the activity. It reaches UninstallManagerActivity through the adapter's listener and
 * flips the choice flag of the entity at position. After redrawing just that row, it asks the
 * activity for the chosen items. It then sets the text of titlebar.e and of tv_del from how many
 * are chosen compared with the adapter's count.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.UnInstallEntity;
import com.lormedex.ydn.ui.activity.UninstallManagerActivity;
import com.lormedex.ydn.ui.adapter.UnInstallManagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.UnInstallManagerItemListener;
import app.util.text.TextHelper;

public final class UninstallItemClickListener implements View.OnClickListener {
    public final UnInstallManagerAdapter.UninstallViewHolder holder;
    public final int position;

    public UninstallItemClickListener(UnInstallManagerAdapter.UninstallViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        UnInstallManagerAdapter.UninstallCallback listener = holder.adapter.listener;
        if (listener != null) {
            UninstallManagerActivity activity = ((UnInstallManagerItemListener) listener).activity;
            List<UnInstallEntity> data = activity.adapter.getData();
            if (data != null && data.size() != 0) {
                // Only the entry at position changes and the others keep their flags, so several
                // rows can be chosen at once.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        if (data.get(i).isChoice()) {
                            data.get(i).setChoice(false);
                        } else {
                            data.get(i).setChoice(true);
                        }
                        // Only this row is redrawn, since no other entry changed.
                        activity.adapter.notifyItemChanged(position);
                    }
                }
                // Refresh the "select all" toggle and the uninstall button count
                ArrayList<UnInstallEntity> list = (ArrayList) activity.getChosenItems();
                // This branch also needs an empty adapter; with items present and none chosen,
                // control reaches the last else, whose inner check sets the same two texts.
                if (list.size() == 0 && activity.adapter.getCount() == 0) {
                    activity.titlebar.e.setText("\u5168\u9009");
                    activity.tv_del.setText("\u5378\u8f7d");
                } else if (list.size() == activity.adapter.getCount()) {
                    activity.titlebar.e.setText("\u53d6\u6d88\u5168\u9009");
                    activity.tv_del.setText(TextHelper.newBuilderOf("\u5378\u8f7d\uff08").append(list.size()).append("\uff09\u4e2a")
                            .toString());
                } else {
                    activity.titlebar.e.setText("\u5168\u9009");
                    // With a partial choice, for example 1 of 3, tv_del shows the count 1; with
                    // none chosen it shows the plain label.
                    if (list.size() == 0) {
                        activity.tv_del.setText("\u5378\u8f7d");
                    } else {
                        activity.tv_del.setText(TextHelper.newBuilderOf("\u5378\u8f7d\uff08").append(list.size()).append("\uff09\u4e2a")
                                .toString());
                    }
                }
            }
        }
    }
}

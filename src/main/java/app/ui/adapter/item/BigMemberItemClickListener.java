/*
 * Click handler for one row in the big-member search list that makes the clicked row the only
 * chosen entry. It reaches the hosting BigMemberSearchActivity through the adapter's search
 * listener. It then sets the choice flag on every entity in the activity's search adapter data and
 * redraws the whole list.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.BigMemberEntity;
import com.lormedex.ydn.ui.activity.BigMemberSearchActivity;
import com.lormedex.ydn.ui.adapter.BigMemberSearchAdapter;

import java.util.List;

import app.ui.listener.BigMemberSearchItemListener;

public final class BigMemberItemClickListener implements View.OnClickListener {
    public final BigMemberSearchAdapter.BigMemberSearchViewHolder holder;
    public final int position;

    public BigMemberItemClickListener(BigMemberSearchAdapter.BigMemberSearchViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        BigMemberSearchAdapter.OnSearchClickListener listener = holder.adapter.searchListener;
        if (listener != null) {
            // The cast assumes the adapter's listener is a BigMemberSearchItemListener; any other
            // implementation throws ClassCastException.
            BigMemberSearchActivity activity = ((BigMemberSearchItemListener) listener).activity;
            List<BigMemberEntity> data = activity.searchAdapter.getData();
            // Null or empty data leaves every flag as it was and skips the refresh.
            if (data != null && data.size() != 0) {
                // Single choice: only the clicked item stays selected
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setChoice(true);
                    } else {
                        data.get(i).setChoice(false);
                    }
                }
                // The whole list is redrawn because the row chosen before this click has changed
                // as well.
                activity.searchAdapter.notifyDataSetChanged();

            }
        }
    }
}

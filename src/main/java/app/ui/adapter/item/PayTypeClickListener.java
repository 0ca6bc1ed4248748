package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.PayTypeEntity;
import com.lormedex.ydn.ui.adapter.PayTypeAdapter;

import java.util.List;

/**
 * Click handler for one pay-type row (PaymentDialog, AccountBuyActivity). It makes the clicked type
 * the only chosen one.
 */
public final class PayTypeClickListener implements View.OnClickListener {
    public final PayTypeAdapter.PayTypeViewHolder holder;
    public final int position;

    public PayTypeClickListener(PayTypeAdapter.PayTypeViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        PayTypeAdapter.ItemListener listener = holder.adapter.listener;
        if (listener != null) {
            // The row's own adapter, so any listener (PaymentDialog's or AccountBuyActivity's) works.
            PayTypeAdapter adapter = holder.adapter;
            List<PayTypeEntity> data = adapter.getData();
            // If the data is null or empty, the selection stays as it was.
            if (data != null && data.size() != 0) {
                // Single choice: only the clicked pay type stays selected
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setChoice(true);
                    } else {
                        data.get(i).setChoice(false);
                    }
                }
                // Every row may have changed state, so the whole list is refreshed.
                adapter.notifyDataSetChanged();
            }
        }
    }
}

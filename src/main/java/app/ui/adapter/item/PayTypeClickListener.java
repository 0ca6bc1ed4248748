package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.PayTypeEntity;
import com.lormedex.ydn.ui.adapter.PayTypeAdapter;

import java.util.List;

import app.ui.dialog.PayTypeSelectListener;
import app.ui.dialog.PaymentDialog;

/**
 * Click handler for one pay-type row in PaymentDialog. It makes the clicked type the only chosen
 * one.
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
            // Throws ClassCastException if the listener is not a PayTypeSelectListener.
            PaymentDialog dialog = ((PayTypeSelectListener) listener).owner;
            List<PayTypeEntity> data = dialog.payTypeAdapter.getData();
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
                dialog.payTypeAdapter.notifyDataSetChanged();
            }
        }
    }
}

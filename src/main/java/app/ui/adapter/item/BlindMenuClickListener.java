/*
 * Click handler for one blind-box menu entry that opens a payment dialog for it. It reaches the
 * hosting BlindBoxActivity through the adapter's item listener. It packs the entry's id and price
 * into a JSON map and shows a PaymentDialog whose result goes to a BlindBoxBuyListener bound to
 * that activity.
 */
package app.ui.adapter.item;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lormedex.ydn.entity.BlindMenuEntity;
import com.lormedex.ydn.ui.activity.BlindBoxActivity;
import com.lormedex.ydn.ui.adapter.BlindMenuAdapter;

import java.util.HashMap;
import java.util.Objects;

import app.ui.dialog.PaymentDialog;
import app.ui.listener.BlindBoxBuyListener;
import app.ui.listener.BlindMenuItemClickListener;
import app.util.text.TextHelper;

public final class BlindMenuClickListener implements View.OnClickListener {
    public final BlindMenuAdapter.BlindMenuViewHolder holder;
    public final BlindMenuEntity menuItem;

    public BlindMenuClickListener(BlindMenuAdapter.BlindMenuViewHolder holder, BlindMenuEntity menuItem) {
        this.holder = holder;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View it) {
        BlindMenuAdapter.OnItemClickListener listener = holder.adapter.onItemClickListener;
        if (listener != null) {
            // The cast assumes the adapter's listener is a BlindMenuItemClickListener; any other
            // implementation throws ClassCastException.
            BlindBoxActivity activity = ((BlindMenuItemClickListener) listener).activity;
            Objects.requireNonNull(activity);
            if (menuItem != null) {
                int id = menuItem.getId();
                String price = menuItem.getPrice();
                // The two keys, buyId and price, become a JSON object through fastjson; the dialog
                // receives it as a string.
                HashMap map = new HashMap<>();
                map.put("buyId", id);
                map.put("price", price);
                // The constant 105 and both booleans go to PaymentDialog unchanged, with the text
                // that TextHelper.concat2 builds from the price.
                PaymentDialog dialog = new PaymentDialog(activity.getContext(), JSON.toJSONString(map), 105,
                        TextHelper.concat2(price, ""), true, false);
                // The listener is set before show, so the dialog's outcome reaches the activity.
                dialog.listener = new BlindBoxBuyListener(activity);
                dialog.show();
            }
        }
    }
}

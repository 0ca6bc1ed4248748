/*
 * Handles a tap on one row of an account-purchase list, with the path chosen by the adapter's item
 * listener. A TypeItemListener receives just the row position. Otherwise the click marks that row
 * chosen and every other row unchosen in the dialog's data, shows its price and struck-through
 * original price, and redraws the list.
 */
package app.ui.adapter.item;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.base.R;
import com.lormedex.ydn.entity.AccountBuyEntity;
import com.lormedex.ydn.ui.adapter.AccountBuyAdapter;

import java.util.List;

import app.client.core.ui.activity.TypeItemListener;
import app.ui.dialog.AccountBuyClickListener;
import app.ui.dialog.AccountBuyDialog;

public final class AccountBuyChoiceListener implements View.OnClickListener {
    public final AccountBuyAdapter.BuyViewHolder holder;
    public final int position;

    public AccountBuyChoiceListener(AccountBuyAdapter.BuyViewHolder buyViewHolder, int i) {
        this.holder = buyViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        AccountBuyAdapter.BuyViewHolder buyViewHolder = this.holder;
        AccountBuyAdapter.OnBuyItemListener listener = buyViewHolder.adapter.itemListener;
        if (listener instanceof TypeItemListener) {
            // GameDetailActivity's options list
            ((TypeItemListener) listener).onItemClick(position);
        } else if (listener != null) {
            // Any other listener must be an AccountBuyClickListener, or this cast throws
            // ClassCastException.
            AccountBuyClickListener clickListener = (AccountBuyClickListener) listener;
            AccountBuyDialog dialog = clickListener.accountBuyDialog;
            List list = clickListener.list;
            Context context = clickListener.context;
            // Choice flags change in the dialog adapter's data, while prices are read from the
            // listener's own list at the same index, so both lists must line up index by index.
            List<AccountBuyEntity> data = dialog.adapter.getData();
            // A null or empty data list leaves the flags and price views untouched and skips the
            // redraw.
            if (data != null && data.size() != 0) {
                for (int i = 0; i < data.size(); i++) {
                    // Example: with three rows and position 1, rows 0 and 2 get false and row 1
                    // gets true. A position past the end leaves every row unchosen and the prices
                    // unchanged.
                    if (i == position) {
                        data.get(i).setChoice(true);
                        double price = ((AccountBuyEntity) list.get(i)).getPrice();
                        dialog.mPrice.setText("¥" + price);
                        // setStyledText gets the bare price with no currency sign, plus a color
                        // read through the listener's context.
                        dialog.mPrice.setStyledText(price + "", ContextCompat.getColor(context, R.color.C1A1A1A), 30, 1);
                        dialog.mOriginalPrice.setText("¥" + ((AccountBuyEntity) list.get(i)).getYprice());
                        // strike through the original price
                        dialog.mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } else {
                        data.get(i).setChoice(false);
                    }
                }
                // A single notifyDataSetChanged after the loop makes every changed choice flag
                // reach the screen.
                dialog.adapter.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Holds a buy dialog, an item list and a context as the buy-item listener for AccountBuyAdapter;
 * it only stores them and defines no callback of its own.
 */
package app.ui.dialog;

import android.content.Context;

import com.lormedex.ydn.ui.adapter.AccountBuyAdapter;

import java.util.List;

public final class AccountBuyClickListener implements AccountBuyAdapter.OnBuyItemListener {
    public final AccountBuyDialog accountBuyDialog;
    public final List list;
    public final Context context;

    public AccountBuyClickListener(AccountBuyDialog accountBuyDialog, List list, Context context) {
        this.accountBuyDialog = accountBuyDialog;
        this.list = list;
        this.context = context;
    }
}

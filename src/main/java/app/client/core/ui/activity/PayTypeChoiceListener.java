/*
 * Implements the pay type adapter's item listener and keeps a reference to the purchase page. It
 * declares no methods of its own.
 */
package app.client.core.ui.activity;

import com.lormedex.ydn.ui.activity.AccountBuyActivity;
import com.lormedex.ydn.ui.adapter.PayTypeAdapter;

/**
 * 购买页支付方式列表的监听，持有购买页（选中逻辑在 PayTypeClickListener）
 */
public final class PayTypeChoiceListener implements PayTypeAdapter.ItemListener {

    public final AccountBuyActivity activity;

    public PayTypeChoiceListener(AccountBuyActivity activity) {
        this.activity = activity;
    }
}

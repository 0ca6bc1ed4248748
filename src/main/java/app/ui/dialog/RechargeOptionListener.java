/*
 * Item listener that only stores the recharge dialog builder, which CloudPayOptionClickListener
 * reaches by casting to this class.
 */
package app.ui.dialog;

import com.lormedex.ydn.widget.dialog.RechargeDiamondDialog;

public final class RechargeOptionListener implements MemberBuyAdapter.ItemSelectListener {

    public final RechargeDiamondDialog.Builder builder;

    public RechargeOptionListener(RechargeDiamondDialog.Builder builder) {
        this.builder = builder;
    }
}

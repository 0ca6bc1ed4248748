/*
 * Click handler for a cloud-pay option row that makes the tapped option the only chosen one. It
 * reaches the recharge dialog's adapter through the owning adapter's listener, which must be a
 * RechargeOptionListener. It then rewrites every choice flag and redraws the list.
 */
package app.ui.dialog;

import android.view.View;

import com.lormedex.ydn.entity.MemberBuyEntity;
import com.lormedex.ydn.widget.dialog.RechargeDiamondDialog;

import java.util.List;

public final class CloudPayOptionClickListener implements View.OnClickListener {

    public final MemberBuyAdapter.ItemViewHolder holder;

    public final int position;

    public final MemberBuyEntity.CloudPay cloudPay;

    public CloudPayOptionClickListener(MemberBuyAdapter.ItemViewHolder holder,
                                       int position, MemberBuyEntity.CloudPay cloudPay) {
        this.holder = holder;
        this.position = position;
        this.cloudPay = cloudPay;
    }

    @Override
    public final void onClick(View v) {
        MemberBuyAdapter.ItemSelectListener listener = holder.owner.listener;
        if (listener != null) {
            RechargeDiamondDialog.Builder builder = ((RechargeOptionListener) listener).builder;
            List<MemberBuyEntity.CloudPay> entityList = builder.adapter.getData();
            if (entityList != null) {
                // Only the clicked position is marked: tapping position 2 of four options leaves
                // 0, 1 and 3 unchosen.
                for (int i = 0; i < entityList.size(); i++) {
                    entityList.get(i).setChoice(i == position);
                }
                builder.adapter.notifyDataSetChanged();
            }
        }
    }

}

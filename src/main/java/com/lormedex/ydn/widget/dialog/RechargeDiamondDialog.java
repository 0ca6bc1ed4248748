/*
 * Shows a grid of packages fetched from the payMenu endpoint and turns the chosen one into a
 * payment. The constructor attaches a three-column recycler to a MemberBuyAdapter. The adapter's
 * RechargeOptionListener and the CloudPayHttpListener that handles the response both receive this
 * builder. On confirm, onClick takes the first adapter item marked as chosen and stores its term
 * on the GamePlayActivity held by listener. It then opens a PaymentDialog with the item's id and
 * price as JSON, and dismisses.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.base.https.EasyHttp;
import com.base.https.request.GetRequest;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.MemberBuyEntity;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.GridSpaceItemDecoration;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

import java.util.HashMap;
import java.util.List;

import app.ui.listener.GamePlayHolder;
import app.ui.listener.GamePayConfirmListener;
import app.ui.dialog.RechargeOptionListener;
import app.ui.dialog.ImmersionBarHideListener;
import app.ui.dialog.PaymentDialog;
import app.ui.dialog.CloudPayHttpListener;
import app.ui.dialog.MemberBuyAdapter;

public final class RechargeDiamondDialog {

public static final class Builder
    extends BaseDialog.Builder<Builder> {
    public final RelativeLayout closeButton;
    public final WrapRecyclerView recyclerView;
    public final TextView confirmButton;
    public MemberBuyAdapter adapter;
    /**
     * Supplies the GamePlayActivity that receives the term and hosts the payment dialog. When
     * null, a chosen item only leads to dismiss.
     */
    public GamePlayHolder listener;

    @Override
    public void onClick(View view) {
        if (view == this.closeButton) {
            this.dismiss();
        } else if (view == this.confirmButton) {
            // find the package the user picked
            MemberBuyEntity.CloudPay selectedItem = null;
            // Only the first item whose isChoice is true is used. With a null or empty list, or no
            // chosen item, the method returns before dismiss, so the dialog stays open.
            List<MemberBuyEntity.CloudPay> payList = this.adapter.getData();
            if (payList != null && !payList.isEmpty()) {
                int pos = 0;

                for (; pos < payList.size(); pos += 1) {
                    MemberBuyEntity.CloudPay currentItem = payList.get(pos);
                    if (currentItem.isChoice()) {
                        selectedItem = currentItem;
                        break;
                    }
                }
            }

            if (selectedItem == null) {
                return;
            }
            int buyId = selectedItem.getId();
            long term = selectedItem.getTerm();
            selectedItem.getTitle();
            double amount = selectedItem.getPrice();
            if (this.listener != null) {
                this.getDialog();
                GamePlayActivity gamePlayActivity = this.listener.activity;
                // The map becomes the JSON payload. An item with id 7 and price 30.0 gives an
                // object with buy_id 7, price 30.0 and type 3.
                HashMap paymentParams = new HashMap<>();
                paymentParams.put("buy_id", buyId);
                paymentParams.put("price", amount);
                paymentParams.put("type", 3);
                // The term is stored before the payment dialog opens, so the activity already
                // holds it when that dialog is shown.
                gamePlayActivity.pearls = term;
                // The price is also passed as text through string concatenation, so a double 30
                // becomes "30.0".
                PaymentDialog paymentDialog = new PaymentDialog(
                    gamePlayActivity.getContext(),
                    JSON.toJSONString(paymentParams),
                    103,
                    amount + "",
                    false,
                    true);
                paymentDialog.listener = new GamePayConfirmListener(gamePlayActivity);
                paymentDialog.show();
            }

            this.dismiss();
        }
    }

    public Builder(Context context) {
        super(context);
        this.setContentView(R.layout.recharger_dialog);
        this.setAnimStyle(AnimAction.ANIM_SCALE);
        this.setGravity(Gravity.CENTER);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setBackgroundDimAmount(0.3F);
        // Width is nine tenths of DensityUtil.getScreenHeight, using integer math: 1080 gives 1080
        // * 9 / 10 = 972.
        this.setWidth(DensityUtil.getScreenHeight(this.getContext()) * 9 / 10);
        this.closeButton = (RelativeLayout)this.findViewById(R.id.close_button);
        this.recyclerView = (WrapRecyclerView)this.findViewById(R.id.recycler_view);
        this.confirmButton = (TextView)this.findViewById(R.id.confirm_button);
        this.recyclerView.addItemDecoration(new GridSpaceItemDecoration(20, false));
        this.recyclerView.setLayoutManager(new WGridLayoutManager(this.getContext(), 3));
        this.adapter = new MemberBuyAdapter(this.getContext());
        this.adapter.listener = new RechargeOptionListener(this);
        // setHasStableIds may only be called before the adapter has observers, which is why it
        // comes before setAdapter.
        this.adapter.setHasStableIds(true);
        this.recyclerView.setAdapter(this.adapter);
        this.addOnDismissListener(new ImmersionBarHideListener(context));
        GetRequest getRequest = (GetRequest)EasyHttp.get(AppApplication.instance)
            .api(YdnApi.payMenu);
        // The menu request starts inside the constructor with the application instance, so the
        // list fills asynchronously. Until the adapter holds a chosen item, confirm returns
        // without acting.
        getRequest.request(new HttpCallback<>(new CloudPayHttpListener(this)));
        this.setOnClickListener(new View[]{this.closeButton, this.confirmButton});
    }
}
}

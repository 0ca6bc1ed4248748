/*
 * Confirms a rental order. initData sends the "goodsId" extra with type "1" to YdnApi.getRentGoods
 * and hands the reply to RentSpecListener. The spec options appear in a two-column grid, and
 * getSelectedEntity reads back the chosen one. The quantity in et_num is changed by typing or by
 * the plus and minus buttons, and every change reruns updateMoney to redraw the amount. Confirming
 * opens a PaymentDialog with the order as JSON. This activity registers as the PayUtils pay
 * callback in initData and unregisters in onDestroy. Success, from that callback or from
 * onActivityResult, opens RentOrderDetailActivity for orderNo.
 */
package com.lormedex.ydn.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.base.R;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.RentComputerFilterEntity;
import com.lormedex.ydn.helper.DoubleUtils;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.helper.transaction.PayCallback;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;

import app.ui.adapter.item.FilterOptionAdapter;
import app.ui.listener.RentPayConfirmListener;
import app.ui.listener.RentSpecListener;
import app.ui.listener.RentSureOrderChoiceListener;
import app.ui.dialog.PaymentDialog;
import app.util.text.TextHelper;

public class RentSureOrderActivity extends MActivity implements PayCallback {

    /**
     * Compared against the option list size to detect an empty list.
     */
    public static final int DEFAULT_INT = 0;

    @BindView(R.id.tv_title)
    public LastLineSpaceTextView tv_title;
    @BindView(R.id.tv_use)
    public TextView tv_use;
    @BindView(R.id.tv_money)
    public CssTextView tv_money;
    @BindView(R.id.et_num)
    public AppCompatEditText et_num;
    @BindView(R.id.tv_add)
    public TextView tv_add;
    @BindView(R.id.tv_sub)
    public TextView tv_sub;
    @BindView(R.id.rv_item)
    public WrapRecyclerView rv_item;

    /**
     * Holds the spec options; each item's isChoice flag marks the selection that getSelectedEntity
     * returns.
     */
    public FilterOptionAdapter adapter;
    public String goodsId;
    public String orderNo;

    @Override
    public int getLayoutId() {
        return 2131427418;
    }

    @Override
    public void initData() {
        goodsId = getIntent().getStringExtra("goodsId");

        TextHelper.addGridDecoration(30, false, rv_item);
        rv_item.setLayoutManager(new WGridLayoutManager(getContext(), 2));
        setOnClickListener(tv_use, tv_add, tv_sub);
        // PayUtils is a singleton with one callback slot, so registering here replaces any earlier
        // one.
        PayUtils.getInstance().setPayCallback(this);
        adapter = new FilterOptionAdapter(getContext(), true);
        adapter.listener = new RentSureOrderChoiceListener(this);
        adapter.setHasStableIds(true);
        rv_item.setAdapter(adapter);

        // Fires after every edit, including setText calls from changeNum and from updateMoney
        // itself, so the amount is always recomputed from the current text.
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateMoney();
            }
        });

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", goodsId);
        params.put("type", "1");
        EasyHttp.post(this)
                .api(YdnApi.getRentGoods)
                .json(params)
                .request(new HttpCallback<>(new RentSpecListener(this)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK and non-null data is handled; a missing "state"
        // extra reads as -1 and counts as a failure. success receives -1 because no pay type comes
        // with this result.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    int state = data.getIntExtra("state", -1);
                    if (state == 1) {
                        success(-1);
                    } else {
                        toast("支付失败");
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tv_sub) {
            changeNum(false);
        } else if (v == tv_add) {
            changeNum(true);
        } else if (v == tv_use) {
            // Both a chosen spec and a non-empty quantity are required before payment.
            RentComputerFilterEntity entity = getSelectedEntity();
            if (entity == null) {
                toast("请选择起租规格");
                return;
            }
            Editable text = et_num.getText();
            if (text == null || TextUtils.isEmpty(text)) {
                toast("请输入租赁时长");
                return;
            }

            // Uses the same DoubleUtils.mul call on price and quantity text as updateMoney, so the
            // dialog amount matches the one on screen.
            double realPrice = DoubleUtils.mul(entity.getPrice(), text.toString());
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", entity.getType());
            params.put("price", realPrice);
            params.put("id", goodsId);
            params.put("num", text.toString());
            // The amount shown in the dialog is the same value formatted by
            // TextHelper.concatDouble with no suffix.
            PaymentDialog dialog = new PaymentDialog(getContext(), JSON.toJSONString(params), 106, TextHelper.concatDouble(realPrice, ""), true, false);
            dialog.listener = new RentPayConfirmListener(this);
            dialog.show();
        }
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public final void changeNum(boolean plus) {
        // Empty text counts as 1, so plus on an empty field gives 2. Minus stops at 1 and returns
        // without touching the field.
        int num = 1;
        Editable text = et_num.getText();
        if (text != null && !TextUtils.isEmpty(text)) {
            num = Integer.parseInt(String.valueOf(text));
        }
        if (plus) {
            num++;
        } else {
            if (num == 1) {
                return;
            }
            num--;
        }
        // Setting the text triggers the watcher, which recomputes the amount.
        et_num.setText(String.valueOf(num));
    }

    @Override
    public void success(int payType) {
        Logger.d("支付方式: " + payType);
        // Opens the order detail screen for orderNo; payType is only logged.
        RentOrderDetailActivity.start(getContext(), orderNo);
    }

    @Override
    public void failed(int payType, int errCode, String errMessage) {
        toast("支付失败");
    }

    @Override
    public void cancel(int payType) {
        TextHelper.logDebug("支付取消: ", payType);
    }

    @Override
    public void onDestroy() {
        // Clears the slot only if it still points here, so a newer instance that registered later
        // keeps its callback.
        if (PayUtils.getInstance().payCallback == this) {
            PayUtils.getInstance().setPayCallback(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    /**
     * Returns the first item with isChoice set, scanning in list order; null when the list is
     * null, empty, or has no chosen item.
     */
    public final RentComputerFilterEntity getSelectedEntity() {
        List<RentComputerFilterEntity> listData = adapter.getData();
        if (listData == null || listData.size() == DEFAULT_INT) {
            return null;
        }
        for (int i = 0; i < listData.size(); i++) {
            RentComputerFilterEntity item = listData.get(i);
            if (item.isChoice()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Rewrites text that starts with "0" (including "0" itself) or fails Utils.isNumeric to "1".
     * That setText reruns this method through the watcher with "1", so the early return skips
     * nothing. Empty text, or no chosen spec, leaves the amount display as it was.
     */
    public final void updateMoney() {
        Editable text = et_num.getText();
        if (text != null) {
            if (!TextUtils.isEmpty(text.toString())) {
                if (text.toString().startsWith("0")) {
                    et_num.setText("1");
                    return;
                }
                if (!Utils.isNumeric(text.toString())) {
                    et_num.setText("1");
                    return;
                }
                RentComputerFilterEntity entity = getSelectedEntity();
                if (entity == null) {
                    return;
                }
                double realPrice = DoubleUtils.mul(entity.getPrice(), text.toString());
                String realPriceStr = String.valueOf(realPrice);
                // Takes the text before the decimal point of String.valueOf: 12.5 gives "12.5" and
                // then "12", and 30.0 gives "30". The whole amount plus "元" is coloured, and this
                // integer part gets an extra bold span in the same colour.
                String realPriceBig = realPriceStr.substring(0, realPriceStr.indexOf("."));
                tv_money.setText("实付：" + realPrice + "元");
                tv_money.setSpanColor(TextHelper.concatDouble(realPrice, "元"), ContextCompat.getColor(getContext(), R.color.CF0B83D));
                tv_money.setSpanStyle(realPriceBig, ContextCompat.getColor(getContext(), R.color.CF0B83D), 25, Typeface.BOLD);
            }
        }
    }
}

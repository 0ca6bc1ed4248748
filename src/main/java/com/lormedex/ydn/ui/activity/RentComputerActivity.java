/*
 * A form for publishing a rental listing, or for editing one when a rentId extra is passed.
 * initData sets the title-bar and button text for that mode, wires the cancel dialog and requests
 * the current goods record. A tap on the main button checks the title and prices, writes the
 * prices into the goods spec list by position and posts the whole list back. goods must be set
 * before that tap, since onClick reads its spec list without a null check.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.base.https.EasyHttp;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.RentGoodsEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.widget.dialog.RentCancelDialog;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.util.HashMap;
import java.util.List;

import app.ui.listener.RentComputerCallback;
import app.ui.listener.RentComputerDataListener;
import app.ui.listener.RentComputerHttpListener;
import app.ui.titlebar.TitleBarListener;
import app.util.text.TextHelper;

public class RentComputerActivity extends MActivity {

    @BindView(R.id.fg_home_me_titlebar)
    public TitleBar titlebar;

    @BindView(R.id.tv_create)
    public TextView tv_button;

    @BindView(R.id.etEditText)
    public AppCompatEditText et_content;

    @BindView(R.id.et_hours)
    public AppCompatEditText et_hours;

    @BindView(R.id.et_days)
    public AppCompatEditText et_days;

    @BindView(R.id.et_month)
    public AppCompatEditText et_month;


    public RentGoodsEntity goods;

    /**
     * rentId travels as an intent extra, and a null or empty id opens the form in publish mode.
     * FLAG_ACTIVITY_NEW_TASK is added because Android needs it to start an activity from a
     * non-Activity context.
     */
    public static void start(Context context, String rentId) {
        Intent intent = TextHelper.intentWithExtra(context, RentComputerActivity.class, "rentId", rentId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_computer;
    }

    public String rentId;

    @Override
    public void initData() {

        rentId = getIntent().getStringExtra("rentId");
        // A non-empty rentId means editing: the right title button offers to cancel the rental and
        // the main button saves. Otherwise the right button is blank and the main button
        // publishes.
        if (!TextUtils.isEmpty(rentId)) {
            titlebar.rightView.setText("取消出租");
            tv_button.setText("保存");
        } else {
            titlebar.rightView.setText("");
            tv_button.setText("立即发布");
        }

        titlebar.setOnTitleBarListener(new TitleBarListener() {

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // With no rentId there is nothing to cancel, so the blank right button does
                // nothing.
                if (TextUtils.isEmpty(rentId)) return;

                RentCancelDialog.Builder builder = new RentCancelDialog.Builder(getContext());
                builder.setBackgroundDimAmount(0.3f);

                builder.listener = new RentComputerCallback(RentComputerActivity.this);
                builder.show();
            }
        });
        setOnClickListener(tv_button);

        // id is empty for a new listing, and type is "0" in this request.
        HashMap params = new HashMap();
        if (!TextUtils.isEmpty(rentId)) {
            params.put("id", rentId);
        } else {
            params.put("id", "");
        }
        params.put("type", "0");

        EasyHttp.post(this).api(YdnApi.getRentGoods).json(params)
                .request(new HttpCallback<Object>(new RentComputerDataListener(this)));

    }


    @Override
    public void onClick(View v) {
        if (v == tv_button) {

            Editable text = et_content.getText();
            // A title is required before any price is checked.
            if (text == null || TextUtils.isEmpty(text)) {
                toast("写标题吸引更多人看哦");
                return;
            }

            Editable hourText = et_hours.getText();
            Editable daysText = et_days.getText();
            Editable monthText = et_month.getText();
            // Saving needs at least one of the hour, day or month prices; any mix of them is
            // accepted.
            if ((hourText == null || TextUtils.isEmpty(hourText)) && (daysText == null || TextUtils.isEmpty(daysText)) && (monthText == null || TextUtils.isEmpty(monthText))) {
                toast("至少输入一个起租时长的出租价格");
                return;
            }

            List<RentGoodsEntity.SpecListDTO> specList = goods.getSpecList();

            // Prices map to spec rows by position: hour to index 0, day to 1, month to 2. A price
            // is dropped when the list is too short, so with two specs a month price is ignored
            // while hour and day are written. An empty field leaves that row's price as it was.
            if (hourText != null && !TextUtils.isEmpty(hourText) && specList != null && specList.size() >= 1) {
                specList.get(0).setPrice(hourText.toString());
            }

            if (daysText != null && !TextUtils.isEmpty(daysText) && specList != null && specList.size() >= 2) {
                specList.get(1).setPrice(daysText.toString());
            }

            if (monthText != null && !TextUtils.isEmpty(monthText) && specList != null && specList.size() >= 3) {
                specList.get(2).setPrice(monthText.toString());
            }

            String title = text.toString();
            HashMap params = new HashMap();
            if (!TextUtils.isEmpty(rentId)) {
                params.put("id", rentId);
            } else {
                params.put("id", "");
            }
            params.put("title", title);
            // The spec list is sent as a pretty-printed JSON string inside the JSON body, not as a
            // nested array.
            params.put("specList", JSON.toJSONString(goods.getSpecList(), true));

            EasyHttp.post(this).api(YdnApi.saveRentGoods).json(params)
                    .request(new HttpCallback<Object>(new RentComputerHttpListener(this)));

        }
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }
}

/*
 * Shows one rent order, named by an order number passed in the "order_no" intent extra. initData
 * reads that number, posts it to YdnApi.rentOrderDetail and hands the reply to a
 * RentOrderDetailCallback built with this activity. tv_button posts the same number to
 * YdnApi.oneKeySignUp when a user is logged in and otherwise opens LoginActivity. tv_connect opens
 * a browser screen for a contact-service address built from stored values.
 */
package com.lormedex.ydn.ui.activity;

import com.lormedex.ydn.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import java.util.HashMap;

import app.ui.listener.RentOrderDetailCallback;
import app.ui.listener.TokenLoginListener;
import app.util.text.TextHelper;

public class RentOrderDetailActivity extends MActivity {

    @BindView(R.id.tv_content)
    public LastLineSpaceTextView tv_content;
    @BindView(R.id.tv_total_money)
    public TextView tv_total_money;
    @BindView(R.id.tv_order_id)
    public TextView tv_order_id;
    @BindView(R.id.tv_rent_time)
    public TextView tv_rent_time;
    @BindView(R.id.tv_real_pay_money)
    public TextView tv_real_pay_money;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.tv_connect)
    public TextView tv_connect;
    @BindView(R.id.tv_button)
    public TextView tv_button;

    /**
     * Read once in initData and reused by the tv_button request; null if the extra was not
     * supplied.
     */
    public String orderNo;

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
     * not itself an Activity, such as an application or service context.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = TextHelper.intentWithExtra(context, RentOrderDetailActivity.class, "order_no", orderNo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131427417;
    }

    @Override
    public void initData() {
        orderNo = getIntent().getStringExtra("order_no");
        // Both buttons route to onClick below, which tells them apart by identity.
        setOnClickListener(tv_button, tv_connect);

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        EasyHttp.post(this)
                .api(YdnApi.rentOrderDetail)
                .json(params)
                .request(new HttpCallback<>(new RentOrderDetailCallback(this)));
    }

    @Override
    public void onClick(View v) {
        if (v == tv_button) {
            // Login state comes from the CommonDataHelper singleton; the reply to the request is
            // handled by TokenLoginListener.
            if (CommonDataHelper.getInstance().isLogin()) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("order_no", orderNo);
                EasyHttp.post(this)
                        .api(YdnApi.oneKeySignUp)
                        .json(params)
                        .request(new HttpCallback<>(new TokenLoginListener(this)));
            } else {
                LoginActivity.start(getContext());
            }
        } else if (v == tv_connect) {
            String token = MMKVUtils.get().getString(Constant.UserToken);
            String accessCode = MMKVUtils.get().getString(Constant.AccessCode);
            // The address is Constant.ContactService with the stored user token appended directly,
            // then "&code=" and the stored access code.
            CommonBrowserActivity.start(getContext(), "联系客服", Constant.ContactService + token + "&code=" + accessCode);
        }
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
}

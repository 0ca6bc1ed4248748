/*
 * Runs the membership purchase screen: it fills the page from a member-info request each time it
 * resumes, asks for an address before it allows payment, and opens a payment dialog for the
 * current price. The activity registers itself with the PayUtils singleton as the payment
 * callback. A successful payment, whether reported through that callback or through the result of
 * request code 100, goes to success(), which posts orderNo to the payment-result endpoint. The
 * public fields price, orderNo and addressSelected are read here, but this class sets none of them
 * beyond their initial values.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.transaction.PayCallback;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import app.ui.dialog.InputFormDialog;
import app.ui.dialog.PaymentDialog;
import app.ui.listener.AddressSaveCallback;
import app.ui.listener.BossCenterInfoListener;
import app.ui.listener.BossPayConfirmListener;
import app.ui.listener.BossPayListener;
import app.ui.listener.BossRoleChangeListener;
import app.ui.titlebar.TitleBarListener;
import app.util.text.TextHelper;

import java.util.HashMap;

/**
 * Boss会员中心
 */
public class BossCenterActivity extends MActivity implements PayCallback {

    /**
     * Views are filled by BossCenterActivity_ViewBinding when it is built, and they are set back
     * to null when it unbinds.
     */
    @BindView(R.id.titlebar)
    public TitleBar titlebar;
    @BindView(R.id.iv_head)
    public ImageView iv_head;

    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_sub_info)
    public TextView tv_sub_info;
    @BindView(R.id.tv_days)
    public CssTextView tv_days;
    @BindView(R.id.tv_title)
    public LastLineSpaceTextView tv_title;
    @BindView(R.id.tv_detail)
    public LastLineSpaceTextView tv_detail;
    @BindView(R.id.tv_price)
    public CssTextView tv_price;
    @BindView(R.id.tv_yprice)
    public CssTextView tv_yprice;
    @BindView(R.id.tv_privacy)
    public CssTextView tv_privacy;
    @BindView(R.id.tv_button)
    public TextView tv_button;
    @BindView(R.id.tv_privilege)
    public LastLineSpaceTextView tv_privilege;

    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.buy_address)
    public CssTextView buy_address;

    /**
     * Sent as "orderno" by queryPayResult; this class never assigns it, so it stays null until
     * something else does.
     */
    public String orderNo;
    public InputFormDialog addressDialog;
    public String address;
    public String nickname;


    /**
     * 平台
     */
    public String platform = "电脑";
    public String remark;
    public String phone;

    /**
     * Read from the intent in initData; when true the title reads "会员中心" and a right click opens
     * VipCenterActivity.
     */
    public boolean showRightTitle = false;

    /**
     * Without NEW_TASK, Android refuses startActivity from a context that is not an Activity, such
     * as an application or service context.
     */
    public static void start(Context context, boolean isShowRightTitle) {
        Intent intent = new Intent(context, BossCenterActivity.class);
        intent.putExtra("isShowRightTitle", isShowRightTitle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_boss_center;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void initData() {
        // A missing extra counts as false, so the right title stays inert.
        showRightTitle = getIntent().getBooleanExtra("isShowRightTitle", false);
        if (showRightTitle) {
            titlebar.titleView.setText("会员中心");
        }
        tv_privacy.setText("开通前请阅读《会员用户协议》");
        // Only the keyword span is recoloured to white; the rest of the agreement text keeps its
        // layout colour.
        tv_privacy.setKeywordColor("《会员用户协议》", ContextCompat.getColor(getContext(), com.base.R.color.white));
        titlebar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                if (showRightTitle) {
                    VipCenterActivity.start(getContext(), 0, -1);
                }
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
        // Routes the success, cancel and failed callbacks of the shared payment helper to this
        // instance.
        PayUtils.getInstance().setPayCallback(this);
        setOnClickListener(tv_button, buy_address);
        radioGroup.setOnCheckedChangeListener(new BossRoleChangeListener(this));
        // Built once and reused by both the buy button and the address row, so what the user typed
        // stays in the same dialog.
        addressDialog = new InputFormDialog(this, new AddressSaveCallback(this));
    }

    /**
     * Starts at 0.0 and is passed as text to the payment dialog, for example 68.0 becomes "68.0".
     */
    public double price;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK is handled. State 1 counts as success with pay type -1;
        // any other state, including a missing extra that reads as -1, shows a failure toast. Null
        // data or any other request is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int aliResCode = data.getIntExtra("state", -1);
                if (aliResCode == 1) {
                    success(-1);
                } else {
                    toast("支付失败");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == tv_button) {
            // Payment is blocked until an address is selected: the toast explains why, and the
            // address dialog opens in place of payment.
            if (!addressSelected) {
                toast("请填写地址");
                addressDialog.show();
                return;
            }
            PaymentDialog dialog = new PaymentDialog(getContext(), "", 107, "" + price, false, false);
            dialog.listener = new BossPayConfirmListener(this);
            dialog.show();
        } else if (view == buy_address) {
            addressDialog.show();
        }
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and not only once, so the page refreshes after the user returns
        // from payment or from another screen.
        EasyHttp.post(this)
                .api(YdnApi.bossMember)
                .request(new HttpCallback<>(new BossCenterInfoListener(this)));
    }

    /**
     * Boxed Boolean that starts as false; onClick unboxes it, so it must never be set to null.
     */
    public Boolean addressSelected = false;

    /**
     * 查询支付结果
     */
    public final void queryPayResult() {
        // The server receives the order number under the lowercase key "orderno"; if orderNo was
        // never set, the value sent is null.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderno", orderNo);
        EasyHttp.post(this)
                .api(YdnApi.payCallback)
                .json(hashMap)
                .request(new HttpCallback<>(new BossPayListener(this)));
    }

    @Override
    public void cancel(int status) {
        TextHelper.logDebug("支付取消: ", status);
    }

    @Override
    public void success(int payType) {
        Logger.d("支付方式: " + payType);
        queryPayResult();
    }

    @Override
    public void failed(int codeOrMessageId, int payType, String errorMsg) {
        toast("支付失败");
    }
}

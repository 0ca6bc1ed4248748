/*
 * Shows a purchase screen for a product whose id, type, platform, price, cover image and bought
 * flag arrive as intent extras, and starts payment from it. initData fills the views, chooses
 * which agreement rows to show by product type, loads the pay methods into the adapter and starts
 * a 15-minute countdown that onPause and onResume pause and resume. Tapping pay checks that the
 * agreements shown for that product type are ticked and that a pay method is chosen, then posts a
 * game-pay request. The activity registers itself on the shared PayUtils instance, so success,
 * cancel and failed receive payment outcomes; success posts the order number to the
 * payment-callback API.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.base.R;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.PayTypeEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;
import com.lormedex.ydn.helper.countdown.TimerState;
import com.lormedex.ydn.helper.transaction.PayCallback;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.widget.CssTextView;

import app.client.core.aop.SingleClick;
import app.client.core.ui.activity.CountDownListener;
import app.client.core.ui.activity.GamePayCallback;
import app.client.core.ui.activity.PayResultCallback;
import app.client.core.ui.activity.PayTypeChoiceListener;
import com.lormedex.ydn.ui.adapter.PayTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PayCallback so payment outcomes come back to this screen; the view fields below are
 * filled by AccountBuyActivity_ViewBinding.
 */
public class AccountBuyActivity extends MActivity
        implements PayCallback {


    @BindView(R.id.iv_image)
    public ImageView iv_image;

    /**
     * Each ll_choiceN row toggles its rb_choiceN radio button in onClick, and the pay check reads
     * only the radio buttons.
     */
    @BindView(R.id.ll_choice1)
    public RelativeLayout ll_choice1;
    @BindView(R.id.rb_choice1)
    public RadioButton rb_choice1;

    @BindView(R.id.ll_choice2)
    public RelativeLayout ll_choice2;
    @BindView(R.id.rb_choice2)
    public RadioButton rb_choice2;

    @BindView(R.id.ll_choice3)
    public RelativeLayout ll_choice3;
    @BindView(R.id.rb_choice3)
    public RadioButton rb_choice3;

    /**
     * Lists the pay methods through payTypeAdapter.
     */
    @BindView(R.id.rv_pay)
    public WrapRecyclerView rv_pay;

    @BindView(R.id.tv_pay)
    public TextView tv_pay;
    @BindView(R.id.tv_price)
    public TextView tv_price;

    @BindView(R.id.tv_purchased)
    public CssTextView tv_purchased;
    @BindView(R.id.tv_time)
    public CssTextView tv_time;

    @BindView(R.id.tv_protocol1)
    public TextView tv_protocol1;
    @BindView(R.id.tv_protocol2)
    public TextView tv_protocol2;
    @BindView(R.id.tv_protocol3)
    public TextView tv_protocol3;


    /**
     * ll1 and ll2 are shown for any product type other than 1, and ll3 only for type 1, matching
     * the agreements the pay click demands.
     */
    @BindView(R.id.ll1)
    public LinearLayout ll1;
    @BindView(R.id.ll2)
    public LinearLayout ll2;
    @BindView(R.id.ll3)
    public LinearLayout ll3;


    /**
     * Filled from intent extras in initData; a productType of 1 selects the single-agreement flow.
     */
    public long productId;
    public int productType;
    public int platform;
    /**
     * Kept as a long flag; only the value 1 shows the already-bought notice.
     */
    public long isBought;
    public double price;
    /**
     * Sent under the key "orderno" when a payment succeeds.
     */
    public String orderNo;

    public String coverImage;


    /**
     * Holds the pay method list; the pay click takes the first entity marked as chosen.
     */
    public PayTypeAdapter payTypeAdapter;
    /**
     * Created in initData, so the lifecycle methods null-check it before use.
     */
    public CountDownTimerSupport countDownTimer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_buy;
    }


    @Override
    public void initData() {

        // Registered before anything else so that the shared PayUtils passes later payment results
        // to success, cancel and failed here.
        PayUtils.getInstance().setPayCallback(this);

        // Missing numeric extras fall back to 0, so a bare intent gives productType 0 and the
        // two-agreement layout.
        productId = getIntent().getLongExtra("product_id", 0);
        coverImage = getIntent().getStringExtra("coverImage");
        productType = getIntent().getIntExtra("product_type", 0);
        platform = getIntent().getIntExtra("platform", 0);
        isBought = getIntent().getLongExtra("is_buy", 0);
        price = getIntent().getDoubleExtra("price", 0);


        //加载图片
        CoilHelper.Companion.get().loadImageRounded(iv_image, coverImage, 8F, 8F, 8F, 8F);

        if (1 == productType) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.VISIBLE);
        } else {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.GONE);
        }

        // Java's double-to-string conversion shows a price of 6.0 as "¥ 6.0" and 12.5 as "¥ 12.5".
        tv_price.setText("¥ " + price);

        if (isBought == 1) {
            tv_purchased.setVisibility(View.VISIBLE);

            tv_purchased.setText("您已购买过该游戏，返回连接云电脑");
            // Colours the trailing phrase with CF5702A; tapping tv_purchased opens OrderActivity.
            tv_purchased.setHighlightText("连接云电脑", ContextCompat.getColor(AccountBuyActivity.this, R.color.CF5702A));
        } else {
            tv_purchased.setVisibility(View.GONE);
        }

        // One listener serves the rows, the pay button, the notice and the three agreement links;
        // onClick tells them apart by identity.
        setOnClickListener(ll_choice1, ll_choice2, ll_choice3, tv_pay, tv_purchased, tv_protocol1, tv_protocol2, tv_protocol3);


        // The choice listener is attached before the data is set.
        payTypeAdapter = new PayTypeAdapter(getContext());
        payTypeAdapter.listener = new PayTypeChoiceListener(AccountBuyActivity.this);
        rv_pay.setAdapter(payTypeAdapter);
        payTypeAdapter.setData(CommonDataHelper.getInstance().getPayTypeEntity(getContext(), false));


        // 15 * 60 * 1000 = 900000 ms in total with a 1000 ms tick, which gives 900 ticks.
        countDownTimer = new CountDownTimerSupport(15 * 60 * 1000, 1000);
        countDownTimer.setOnCountDownTimerListener(new CountDownListener(this));
        countDownTimer.start();

    }


    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {

    }

    /**
     * Compares the clicked view by reference against the bound fields, and only the first match
     * acts.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        // Clicking a row flips its radio button, so each radio works as a checkbox toggled by the
        // whole row.
        if (view == ll_choice1) {
            if (rb_choice1.isChecked()) {
                rb_choice1.setChecked(false);
            } else {
                rb_choice1.setChecked(true);
            }
        } else if (view == ll_choice2) {
            if (rb_choice2.isChecked()) {
                rb_choice2.setChecked(false);
            } else {
                rb_choice2.setChecked(true);
            }
        } else if (view == ll_choice3) {
            if (rb_choice3.isChecked()) {
                rb_choice3.setChecked(false);
            } else {
                rb_choice3.setChecked(true);
            }
        } else if (tv_pay == view) {

            // Type 1 needs only rb_choice3; any other type needs rb_choice1 and then rb_choice2.
            // The first unchecked one stops the flow with its own toast.
            if (productType != 1) {
                if (!rb_choice1.isChecked()) {
                    toast("请先阅读并同意游戏代充值协议");
                    return;
                }

                if (!rb_choice2.isChecked()) {
                    toast("请先阅读并同意虚拟账号托管协议");
                    return;
                }
            } else {
                if (!rb_choice3.isChecked()) {
                    toast("请先阅读并同意游戏共享协议");
                    return;
                }
            }

            List<PayTypeEntity> payTypeEntityList = payTypeAdapter.getData();
            PayTypeEntity choiceEntity = null;
            // A null or empty list leaves choiceEntity null, which falls through to the toast
            // below.
            if (payTypeEntityList == null || payTypeEntityList.size() == 0) {
            } else {
                for (int i = 0; i < payTypeEntityList.size(); i++) {
                    if (payTypeEntityList.get(i).isChoice()) {
                        choiceEntity = payTypeEntityList.get(i);
                        break;
                    }
                }
            }


            if (choiceEntity == null) {
                toast("请选择支付方式");
                return;
            }

            int payType = choiceEntity.getPayType();
            Map<String, Object> map = new HashMap<>();
            map.put("product_id", productId);
            map.put("product_type", productType);
            map.put("platform", platform);
            // The server code is 1 for WxPay and 2 for any other pay type, while GamePayCallback
            // receives the unmapped payType.
            map.put("paytype", payType == Constant.WxPay ? 1 : 2);

            EasyHttp.post(this)
                    .api(YdnApi.gamePay)
                    .json(map)
                    .request(new HttpCallback<>(new GamePayCallback(AccountBuyActivity.this, payType)));
        } else if (view == tv_purchased) {
            OrderActivity.start(getContext());
        } else if (view == tv_protocol1) {
            CommonBrowserActivity.start(getContext(), "游戏代充值协议", Constant.DaiChongProtocol);
        } else if (view == tv_protocol2) {
            CommonBrowserActivity.start(getContext(), "虚拟账号托管协议", Constant.TuoGuanProtocol);
        } else if (view == tv_protocol3) {
            CommonBrowserActivity.start(getContext(), "游戏共享协议", Constant.GongXiangProtocol);
        }
    }

    @Override
    public void onDestroy() {

        // Stops the timer on destroy; the null check covers a destroy that happens before initData
        // ran.
        if (countDownTimer != null) {
            countDownTimer.stop();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (countDownTimer != null) {
            // Paused so the countdown does not advance while the screen is in the background.
            countDownTimer.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes only from PAUSE, so a timer in any other state is left as it is.
        if (countDownTimer != null && countDownTimer.getTimerState() == TimerState.PAUSE) {
            countDownTimer.resume();
        }

    }

    @Override
    public void success(int payType) {
        Logger.d("支付方式: " + payType);


        Map<String, Object> map = new HashMap<>();
        map.put("orderno", orderNo);

        EasyHttp.post(this)
                .api(YdnApi.payCallback)
                .json(map)
                .request(new HttpCallback<>(new PayResultCallback(this, payType)));
    }

    @Override
    public void cancel(int payType) {
        Logger.d("支付取消: " + payType);
        // Any pay type other than WxPay is reported with the Alipay text.
        toast(Constant.WxPay == payType ? "微信支付取消" : "支付宝支付取消");
    }

    @Override
    public void failed(int payType, int errorCode, String message) {
        Logger.d("支付失败: " + payType);
        // The message is appended directly after the label, with no separator.
        toast(Constant.WxPay == payType ? "微信支付失败" + message : "支付宝支付失败" + message);
    }

}

/*
 * Shows a blind-box screen with a menu list and a prize list, both filled by listeners from two
 * requests sent in initData. The activity registers itself as the PayUtils callback. A payment
 * success, whether reported through that callback or through an activity result with state 1,
 * leads to checkOrder. checkOrder asks the server whether orderId was paid and, if so, requests a
 * draw that BlindBoxHttpListener handles. The title bar's right button opens a tips dialog and the
 * left button closes the screen.
 */
package com.lormedex.ydn.ui.activity;

import com.lormedex.ydn.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.transaction.PayCallback;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.adapter.BlindBoxAdapter;
import com.lormedex.ydn.ui.adapter.BlindMenuAdapter;
import com.lormedex.ydn.widget.dialog.BlindBoxTipsDialog;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.util.HashMap;
import java.util.Map;

import app.ui.listener.BlindBoxListListener;
import app.ui.listener.BlindBoxHttpListener;
import app.ui.listener.BlindBoxMenuListener;
import app.ui.listener.BlindMenuItemClickListener;
import app.ui.titlebar.TitleBarListener;

import okhttp3.Call;

/**
 * 幸运盲盒
 */
public class BlindBoxActivity extends MActivity implements PayCallback {
    @BindView(2131231799)
    public TitleBar titleBar;
    @BindView(R.id.tv_view)
    public TextView tv_view;
    @BindView(R.id.rv_blind_menu)
    public WrapRecyclerView rv_blind_menu;
    @BindView(R.id.rv_blind_box)
    public WrapRecyclerView rv_blind_box;

    /**
     * Both adapters are filled by the listeners from the prize-list and menu requests; menu item
     * clicks go to BlindMenuItemClickListener.
     */
    public BlindBoxAdapter boxAdapter;
    public BlindMenuAdapter menuAdapter;
    public static final int pearls = 0;
    public String orderId;


    @Override
    public int getLayoutId() {
        return 2131427368;
    }

    @Override
    public void initData() {
        // Registered before any payment can start, so that PayUtils reports to success, cancel or
        // failed here.
        PayUtils.getInstance().setPayCallback(this);
        titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                    finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                new BlindBoxTipsDialog.Builder(getContext()).show();
            }
        });

        setOnClickListener(tv_view);

        menuAdapter = new BlindMenuAdapter(getContext());
        menuAdapter.onItemClickListener = new BlindMenuItemClickListener(this);
        // Stable ids let the list keep item identity across data changes, so the adapter has to
        // return consistent ids.
        menuAdapter.setHasStableIds(true);
        rv_blind_menu.setAdapter(menuAdapter);

        boxAdapter = new BlindBoxAdapter(getContext());
        boxAdapter.setHasStableIds(true);
        rv_blind_box.setAdapter(boxAdapter);

        // The two list requests are independent and may finish in either order.
        EasyHttp.post(this).api(YdnApi.prizeList).
                request(new HttpCallback<>(new BlindBoxListListener(this)));

        EasyHttp.post(this).api(YdnApi.luckyMenu).
                request(new HttpCallback<>(new BlindBoxMenuListener(this)));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK and non-null data is handled. Any state other than
        // 1, including a missing extra read as -1, counts as a failure, and a success is passed on
        // with typeId -1.
        if (requestCode == 100 && Activity.RESULT_OK == resultCode && data != null) {
            int payState = data.getIntExtra("state", -1);
            if (payState == 1) {
                success(-1);
            } else {
                toast("支付失败");
            }
        }
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void success(int typeId) {
        Logger.d("支付方式: " + typeId);
        checkOrder();
    }

    @Override
    public void cancel(int typeId) {
        Logger.d("支付取消: " + typeId);
    }

    @Override
    public void failed(int typeId, int state, String message) {
        toast("支付失败");
    }

    /**
     * Server reply examples: code 0 with data 1 sends the draw request; code 0 with data 0 toasts
     * msg; a nonzero code toasts and logs msg. A missing code or data field makes getInteger
     * return null, and the unboxing then throws, which shows the data-error toast.
     */
    public final void checkOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);

        EasyHttp.post(this).api(YdnApi.checkOrder).json(params).request(new HttpCallback<>(new OnHttpListener() {
            @Override
            public void onStart(Call call) {
                OnHttpListener.super.onStart(call);
            }

            @Override
            public void onSucceed(Object result) {
                try {
                    Logger.d(result.toString());
                    JSONObject jsonObject = JSON.parseObject(result.toString());
                    int code = jsonObject.getInteger("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        int orderPay = jsonObject.getInteger("data");
                        if (1 == orderPay) {
                            EasyHttp.post(BlindBoxActivity.this).api(YdnApi.luckyDraw).
                                    request(new HttpCallback<>(new BlindBoxHttpListener(BlindBoxActivity.this)));
                        } else {
                            toast(msg);
                        }
                    } else {
                        toast(msg);
                        Logger.d(msg);
                    }

                } catch (Exception e) {
                    toast("数据加载异常");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Exception e) {
                // A network failure is only logged and reported with a connectivity toast; no
                // retry is made.
                Logger.d(e.getMessage());
                toast("当前网络不可用,请检查您的网络连接");
            }

            @Override
            public void onEnd(Call call) {
                OnHttpListener.super.onEnd(call);
            }
        }));
    }
}

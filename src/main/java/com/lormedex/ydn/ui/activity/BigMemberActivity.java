/*
 * Shows the user's membership status and a three-column grid of membership plans, and lets the
 * user buy the chosen plan for a chosen game. initData registers this activity for payment
 * results, builds the plan grid, loads the member profile and posts for the plan menu, whose
 * response goes to BigMemberHttpListener. The game is picked on BigMemberSearchActivity and
 * arrives as an EventMessage in onMainThread, which stores it in selectedGame and shows the bottom
 * bar. The buy button combines selectedGame with the first plan flagged as chosen to open a
 * payment dialog, and a successful payment reloads the member info so the status text and button
 * label refresh.
 */
package com.lormedex.ydn.ui.activity;

import com.lormedex.ydn.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.https.request.GetRequest;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.BigMemberEntity;
import com.lormedex.ydn.entity.BigMemberMenuEntity;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.helper.transaction.PayCallback;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.adapter.BigMemberMenuAdapter;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import app.ui.listener.BigMemberHttpListener;
import app.ui.listener.BigMemberMenuItemListener;
import app.ui.listener.BigMemberPayCallback;
import app.util.text.TextHelper;
import app.ui.dialog.PaymentDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大会员介绍
 */
public class BigMemberActivity extends MActivity implements PayCallback {
    public static final int DEFAULT_INDEX;

    @BindView(R.id.ivHead)
    public ImageView iv_head;
    @BindView(R.id.tvName)
    public TextView tv_name;
    @BindView(R.id.tvSub)
    public TextView tv_sub;
    @BindView(R.id.rvItem)
    public WrapRecyclerView rv_item;
    @BindView(R.id.tvTips)
    public LastLineSpaceTextView tv_tips;
    @BindView(R.id.tvPrice)
    public CssTextView tv_price;
    @BindView(R.id.tvMemberType)
    public CssTextView tv_member_type;
    @BindView(R.id.tvButton)
    public TextView tv_button;
    @BindView(R.id.tvPrivacy)
    public TextView tv_privacy;
    @BindView(R.id.llBottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.ivImage)
    public ImageView iv_image;
    @BindView(R.id.tvGameName)
    public TextView tv_game_name;
    /**
     * Holds the plan list shown in rv_item; the buy button reads the first item whose isChoice()
     * is true, so if several are flagged the earliest in list order is bought.
     */
    public BigMemberMenuAdapter menuAdapter;
    /**
     * 选中的游戏
     */
    public BigMemberEntity selectedGame;

    /**
     * 我的会员数据
     */
    public MemberEntity memberEntity;
    /**
     * 会员状态
     */
    public int memberStatus;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public int getLayoutId() {
        return 2131427364;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void initData() {
        // Registers this activity on the PayUtils singleton so that success, failed and cancel
        // below receive the payment outcome.
        PayUtils.getInstance().setPayCallback(this);

        // Spacing of 30 is added through the shared decoration helper, then a three-column grid
        // layout is installed before the adapter is attached.
        TextHelper.addGridDecoration(30, false, rv_item);
        rv_item.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        rv_item.adjustSpanSize();
        menuAdapter = new BigMemberMenuAdapter(getContext());
        // Plan taps go to a listener that holds this activity, so selection changes and panel
        // updates happen outside this class.
        menuAdapter.menuListener = new BigMemberMenuItemListener(this);
        // RecyclerView only allows stable ids to be switched on before the adapter has observers,
        // so this must come before setAdapter.
        menuAdapter.setHasStableIds(true);
        rv_item.setAdapter(menuAdapter);

        // Routes taps on the buy button, the agreement link and the bottom bar to onClick.
        setOnClickListener(tv_button, tv_privacy, ll_bottom);

        // The GET for member info and the POST for the plan menu run independently, so either may
        // finish first.
        loadMemberInfo();

        EasyHttp.post(this)
                .api(YdnApi.bigMemberMenu)
                .request(new HttpCallback<>(new BigMemberHttpListener(this)));
    }

    @Override
    public void onClick(View v) {
        // Buy button: unlogged users go to login, users without a game go to the search screen,
        // and everyone else gets the payment dialog.
        if (v == tv_button) {
            if (CommonDataHelper.getInstance().isLogin()) { // 已经登录
                // With no game selected yet, the user is sent to pick one first instead of paying.
                if (selectedGame == null) {
                    Context context = getContext();
                    Intent intent = new Intent(context, BigMemberSearchActivity.class);
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else {
                    BigMemberMenuEntity memberMenuEntity = null;
                    // Linear scan for the first chosen plan; a null or empty adapter list leaves
                    // memberMenuEntity null and falls to the toast below.
                    if (menuAdapter != null && menuAdapter.getData() != null && menuAdapter.getData().size() != 0) {
                        List<BigMemberMenuEntity> data = menuAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isChoice()) {
                                memberMenuEntity = data.get(i);
                                break;
                            }
                        }
                    }

                    if (memberMenuEntity == null) {
                        toast("请选择要购买的大会员类型");
                        return;
                    }
                    long product_id = selectedGame.getProduct_id();
                    int id = memberMenuEntity.getId();
                    double price = memberMenuEntity.getPrice();
                    // The order parameters are serialized to a JSON string for the dialog, for
                    // example menu id 5 and product 1001 give an object with "menu_id":5 and
                    // "product_id":1001.
                    Map<String, Object> params = new HashMap<>();
                    params.put("menu_id", id);
                    params.put("product_id", product_id);
                    PaymentDialog paymentDialog = new PaymentDialog(getContext(), JSON.toJSONString(params), 108, TextHelper.concatDouble(price, ""), false, false);
                    // The dialog reports its result to a callback that holds this activity.
                    paymentDialog.listener = new BigMemberPayCallback(this);
                    paymentDialog.show();
                }
            } else { // 没有登录跳转到登录页面
                LoginActivity.start(getContext());
            }
        } else if (v == tv_privacy) {
            CommonBrowserActivity.start(getContext(), "会员用户协议", Constant.MemberProtocol);
        } else if (v == ll_bottom) {
            // The bottom bar also opens the game search, so a user who already picked a game can
            // change it.
            Context context = getContext();
            Intent intent = new Intent(context, BigMemberSearchActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 加载大会员信息
     */
    public final void loadMemberInfo() {
        ((GetRequest) EasyHttp.get(this).api(YdnApi.memberCenter))
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // Any parsing or null error below is printed and swallowed, leaving the
                        // header exactly as it was.
                        try {
                            Logger.d(result.toString());
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            // Only code 0 updates the header; any other code is silently ignored.
                            int code = jsonObject.getInteger("code");
                            if (code == 0) {
                                JSONObject resultObject = jsonObject.getJSONObject("data");
                                memberEntity = JSON.toJavaObject(resultObject, MemberEntity.class);

                                // Missing data or missing assets fall back to the default avatar
                                // and leave name, status text and button label untouched.
                                if (memberEntity == null || memberEntity.getAssets() == null) { // 没有数据 显示默认头像
                                    // 加载头像
                                    iv_head.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131165537));
                                } else { // 成功获取数据
                                    // memberStatus keeps the status flag for later use; only the
                                    // value 1 is treated as an active membership below.
                                    memberStatus = memberEntity.getAssets().getGmember();

                                    // 设置昵称
                                    tv_name.setText(memberEntity.getNickname());

                                    // 加载头像
                                    CoilHelper.Companion.get().loadImageCircle(iv_head, memberEntity.getFigureurl(),
                                            ContextCompat.getDrawable(getContext(), 2131165537),
                                            ContextCompat.getDrawable(getContext(), 2131165537));

                                    // Any status other than 1, including 0 or unexpected values,
                                    // shows the not-yet-subscribed text and the open button label.
                                    if (1 == memberStatus) { // 已开通大会员
                                        tv_sub.setText("已开通大会员");
                                        tv_button.setText("立即续费");
                                    } else { // 没有开通大会员
                                        tv_sub.setText("尚未开通大会员");
                                        tv_button.setText("立即开通");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Network failure is only logged; the header keeps its previous content.
                        Logger.d(e.getMessage());
                    }
                }));
    }

    @Override
    public void onMainThread(EventMessage message) {
        super.onMainThread(message);

        // Guards against a null message after the base class has seen it.
        if (message == null) return;

        if (Constant.SelectBigMemberGameCallback == message.getCode()) {
            // The event is the BigMemberEntity posted by the search screen; a null event is
            // treated as clearing the selection.
            selectedGame = (BigMemberEntity) message.getEvent();

            if (selectedGame != null) { // 选中了某个游戏
                ll_bottom.setVisibility(View.VISIBLE);
                // 选中的游戏名称
                tv_game_name.setText(selectedGame.getGame_name());
                // 选中的游戏背景图
                CoilHelper.Companion.get().loadImage(iv_image, selectedGame.getList_img());
            } else { // 取消了选中游戏
                ll_bottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void success(int code) {
        // Reloading member info after payment switches the button to the renewal label once the
        // server reports status 1.
        Logger.d("支付方式: " + code);
        loadMemberInfo();
    }

    @Override
    public void failed(int payType, int code, String msg) {
        toast("支付失败");
    }

    @Override
    public void cancel(int payType) {
        TextHelper.logDebug("支付取消: ", payType);
    }

    /**
     * 更新界面
     */
    public final void updateMemberPanel(int type, BigMemberMenuEntity bigMemberMenuEntity) {
        // Types 0, 1 and 2 pick the benefit list; any other type leaves the previous tips text in
        // place.
        if (type == 0) { // 永久会员
            tv_tips.setText("1.全场永久免费畅玩\n" +
                    "2.永久大会员限时特惠\n" +
                    "3.共享账号升级独享账号特权\n" +
                    "4.专属1V1客服");
        } else if (1 == type) { // 365天会员
            tv_tips.setText("1.全场免费畅玩限时365天\n" +
                    "2.全场任选一款永久玩\n" +
                    "3.共享账号升级独享账号特权\n" +
                    "4.专属1V1客服");
        } else if (2 == type) {
            tv_tips.setText("1.全场免费畅玩30天\n" +
                    "2.全场任选一款永久玩\n" +
                    "3.共享账号升级独享账号特权\n" +
                    "4.会员客服");
        }

        // A null plan still updates the tips above but leaves price and plan name unchanged.
        if (bigMemberMenuEntity == null) return;

        double price = bigMemberMenuEntity.getPrice();
        // Builds the displayed text from a prefix and the double, e.g. 98.0 gives "¥\t98.0";
        // priceText is "98.0", found at index 2, so characters 2 to 6 become 42dp and bold.
        tv_price.setText("¥\t" + price);
        // 放大并加粗价格数字
        String priceText = "" + price;
        if (tv_price.getText().length() == 0) {
            throw new NullPointerException("Please Set The textView Content!");
        }
        SpannableString spannableString = new SpannableString(tv_price.getText());
        // The search runs on the whole text, so the price is located after the two-character
        // prefix; if it is not found no span is applied and the plain text stays.
        int indexOf = ("" + tv_price.getText()).indexOf(priceText);
        if (indexOf > -1) {
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(tv_price.getContext(), 42)), indexOf,
                    priceText.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOf, priceText.length() + indexOf,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Setting the text as SPANNABLE keeps the size and bold spans attached to the
            // TextView.
            tv_price.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
        tv_price.setGradientColor(Color.parseColor("#FCE9BE"), Color.parseColor("#F4D094"), true);

        String name = bigMemberMenuEntity.getName();
        tv_member_type.setText(name);
        tv_member_type.setGradientColor(Color.parseColor("#FCE9BE"), Color.parseColor("#F4D094"), true);
    }

    @Override
    public void onRightClick(View view) {}

    @Override
    public void onTitleClick(View view) {}
}

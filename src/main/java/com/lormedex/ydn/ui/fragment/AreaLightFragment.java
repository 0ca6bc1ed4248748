/*
 * Shows a membership purchase screen with three views picked by currentPos: regular member plans,
 * unlimited-play plans, and a third recharge view. initData sets up both plan grids, registers the
 * fragment with PayUtils, and calls loadMemberCenter. loadMemberCenter stores the member profile
 * in memberEntity and Constant.memberEntity, then requests the plan menu through
 * AreaLightLoadCallback. The buy button reads the chosen plan, adds the gift price when the gift
 * box is checked, and opens PaymentDialog through startPay. A successful payment reports orderNo
 * to the server and reloads the member center with notify set, which can post an event and close
 * the screen.
 */
package com.lormedex.ydn.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.entity.LightMemberEntity;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.entity.VipBannerEntity;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.EventBusUtils;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.helper.transaction.PayCallback;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.ChooseGameActivity;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.adapter.MemberBuy4Adapter;
import com.lormedex.ydn.ui.adapter.MemberBuy5Adapter;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.bannerview.BannerViewPager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.adapter.item.VipBannerAdapter;
import app.ui.callback.AreaLightAdapterListener;
import app.ui.callback.AreaLightLoadCallback;
import app.ui.callback.AreaLightMemberBuyListener;
import app.ui.callback.AreaLightPageListener;
import app.ui.callback.AreaLightPayCallback;
import app.ui.callback.AreaLightAddressSaveListener;
import app.ui.callback.ChooseGameCallback;
import app.ui.callback.PayChannelListener;
import app.ui.dialog.InputFormDialog;
import app.ui.dialog.PaymentDialog;
import app.banner.BannerDataUpdater;
import app.util.text.TextHelper;

/**
 * PayUtils calls success, cancel and failed on this fragment once initData has registered it as
 * the pay callback.
 */
public class AreaLightFragment extends TitleBarFragment<MActivity> implements PayCallback {
    @BindView(R.id.vp_banner_vip)
    public BannerViewPager<VipBannerEntity> banner;
    @BindView(R.id.ll_rights)
    public LinearLayout ll_rights;
    @BindView(R.id.rv_buy_4)
    public WrapRecyclerView rv_item1;
    @BindView(R.id.rv_buy_5)
    public WrapRecyclerView rv_item2;
    @BindView(R.id.btn_button)
    public TextView tv_button;
    @BindView(R.id.btn_present_id)
    public CssTextView tv_present;
    @BindView(R.id.btn_present_select)
    public CheckBox tv_present_is;
    @BindView(R.id.member_privacy)
    public CssTextView tv_privacy;
    @BindView(R.id.tv_tips)
    public LastLineSpaceTextView tv_tips;
    @BindView(R.id.member_privilege)
    public LastLineSpaceTextView tv_privilege;
    public LightMemberEntity.Infinite chosenInfinite;
    public MemberEntity memberEntity;
    public MemberBuy4Adapter memberAdapter;
    public MemberBuy5Adapter infiniteAdapter;
    // 会员、无限列表最近点选的位置
    public int memberIndex;
    public int infiniteIndex;
    public InputFormDialog addressDialog;
    @BindView(R.id.choose_game)
    public LastLineSpaceTextView gameOn;
    public ChooseGameActivity.GameSelectListener gameCallback;

    @BindView(R.id.present) public LinearLayout present;
    @BindView(R.id.buy_address) public CssTextView buy_address;

    /**
     * Stays -1 until initData reads it from the arguments. loadMemberCenter compares it with the
     * Constant callback codes to decide whether to post an event and finish after payment.
     */
    public int fromWhere = -1;
    /**
     * Tab index: 0 is regular member, 1 is unlimited play, and any other value is the recharge
     * view. It also sets the starting banner page and the order type sent in startPay.
     */
    public int currentPos = 0;
    public String orderNo;
    /**
     * onClick blocks the purchase while the gift box is checked and this is still false.
     */
    public Boolean addressFilled = false;
    public int requestCode = 3997;
    public int memberType = 0;
    public int flag=0;
    public String orderTitle="";
    public String orderSubject="";
    public String orderBody="";
    public String orderRemark="";

    @Override
    public int getLayoutId() {
        return 2131427484;
    }
    /**
     * Gift price stored by updatePresentView. onClick adds it to the plan price only when the gift
     * checkbox is checked.
     */
    public double extraPrice;

    // 填充会员套餐列表及顶部会员卡片
    public static void showMemberData(AreaLightFragment fragment, LightMemberEntity entity) {
        List<LightMemberEntity.Member> memberList = entity.getMember();
        // 默认选中第一项
        if (memberList.size() > 0) {
            memberList.get(0).setChoice(true);
        }
        fragment.memberAdapter.setData(memberList);
        List<LightMemberEntity.Infinite> infiniteList = entity.getInfinite();
        // An empty list leaves nothing chosen, so getSelectedInfinite returns null and the buy
        // button does nothing on that tab.
        if (infiniteList.size() > 0) {
            infiniteList.get(0).setChoice(true);
        }
        fragment.infiniteAdapter.setData(infiniteList);
        if (fragment.memberEntity.getAssets() != null) {
            String figureurl = fragment.memberEntity.getFigureurl();
            long highMember = fragment.memberEntity.getAssets().getHigh_member();
            String highMemberTime = fragment.memberEntity.getAssets().getHigh_member_time();
            String highInfiniteTime = fragment.memberEntity.getAssets().getHigh_infinite_time();
            // A missing unlimited expiry is turned into "0", so the check below shows the
            // not-opened text.
            if (TextUtils.isEmpty(highInfiniteTime)) {
                highInfiniteTime = "0";
            }
            String nickname = fragment.memberEntity.getNickname();
            List<VipBannerEntity> list = new ArrayList<>();
            // A positive high_member means a regular membership exists and its expiry date is
            // shown. Zero or less shows the not-opened text.
            String memberText = highMember > 0L ? TextHelper.concat2("会员有效期至：", highMemberTime)
                    : "尚未开通普通会员";
            Context context = fragment.getContext();
            Drawable memberIcon = ContextCompat.getDrawable(context, 2131165644);
            Drawable memberBackground = ContextCompat.getDrawable(fragment.getContext(), R.drawable.bg_in_f9e6c7_to_bc9978_radius_15);
            // The regular card is added first and the unlimited card second, so page 0 and page 1
            // line up with currentPos 0 and 1.
            list.add(new VipBannerEntity(1, nickname, figureurl, memberText, memberIcon, memberBackground));
            String infiniteText = !"0".equalsIgnoreCase(highInfiniteTime)
                    ? TextHelper.concat2("畅玩会员有效期至：", highInfiniteTime)
                    : "尚未开通畅玩会员";
            Drawable infiniteIcon = ContextCompat.getDrawable(fragment.getContext(), 2131165556);
            Drawable infiniteBackground = ContextCompat.getDrawable(fragment.getContext(), R.drawable.bg_in_ffe2c4_to_df935d_radius_15);
            list.add(new VipBannerEntity(2, nickname, figureurl, infiniteText, infiniteIcon, infiniteBackground));
            VipBannerAdapter bannerAdapter = new VipBannerAdapter();
            BannerViewPager<VipBannerEntity> banner = fragment.banner;
            Lifecycle lifecycle = fragment.getLifecycle();
            lifecycle.addObserver(banner);
            banner.lifecycle = lifecycle;
            banner.pageManager.getConfig().transformType = 8;
            banner.pageManager.getConfig().minScale = 0.75F;
            // The page margin and both side offsets all use 12dp, converted to pixels for the
            // current screen density.
            int pageMargin = DensityUtil.dp2px(fragment.getContext(), 12.0F);
            banner.pageManager.config.pageMarginPx = pageMargin;
            int leftRevealWidth = DensityUtil.dp2px(fragment.getContext(), 12.0F);
            int rightRevealWidth = DensityUtil.dp2px(fragment.getContext(), 12.0F);
            banner.pageManager.getConfig().rightOffset = rightRevealWidth;
            banner.pageManager.getConfig().leftOffset = leftRevealWidth;
            banner.indicatorView.setVisibility(View.GONE);
            banner.setCanLoop(false);
            banner.adapter = bannerAdapter;
            // create() runs before the card list is posted. setCurrentItem then jumps, without
            // animation, to the page given by currentPos.
            banner.create();
            banner.post(new BannerDataUpdater(banner, list));
            fragment.banner.setCurrentItem(fragment.currentPos, false);
            // The page listener is attached after the initial jump to currentPos has been
            // requested.
            fragment.banner.pageChangeListener = new AreaLightPageListener(fragment);
        }
    }

    /**
     * Scans the adapter data and returns the first plan whose choice flag is set. It returns null
     * when the list is null, empty, or has no chosen item; callers return early in that case.
     */
    public final LightMemberEntity.Member getSelectedMember() {
        List<LightMemberEntity.Member> list = memberAdapter.getData();
        if (list == null || list.size() == 0) {return null;}
        for (int i = 0; i < list.size(); i++) {
            LightMemberEntity.Member entity = list.get(i);
            if (entity.isChoice()) {return entity;}
        }
        return null;
    }
    /**
     * Same scan as getSelectedMember, run over the unlimited-play adapter.
     */
    public final LightMemberEntity.Infinite getSelectedInfinite() {
        List<LightMemberEntity.Infinite> list = infiniteAdapter.getData();
        if (list == null || list.size() == 0) {return null;}
        for (int i = 0; i < list.size(); i++) {
            LightMemberEntity.Infinite entity = list.get(i);
            if (entity.isChoice()) {return entity;}
        }
        return null;
    }




    /**
     * Registering with the PayUtils singleton first routes later payment results to success,
     * cancel and failed.
     */
    @Override
    public void initData() {
        PayUtils.getInstance().setPayCallback(this);
        // Gets the value of the parameter
        currentPos = getBundle().getInt("currentPos", 0);
        // Falls back to 0 when the argument is absent, which replaces the -1 field default.
        fromWhere = getBundle().getInt("fromWhereValue", 0);
        // 初始化布局
        TextHelper.addGridDecoration(30, false, rv_item1);
        // Both plan lists use a three-column grid with the same spacing decoration of 30.
        rv_item1.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        rv_item1.adjustSpanSize();
        TextHelper.addGridDecoration(30, false, rv_item2);
        rv_item2.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        rv_item2.adjustSpanSize();
        tv_privacy.setText("开通前请阅读《会员用户协议》");
        tv_privacy.setHighlightText("《会员用户协议》", ContextCompat.getColor(getContext(),R.color.white));
        memberAdapter = new MemberBuy4Adapter(getContext());
        memberAdapter.listener = new AreaLightMemberBuyListener(this);
        memberAdapter.setHasStableIds(true);
        rv_item1.setAdapter(memberAdapter);
        infiniteAdapter = new MemberBuy5Adapter(getContext());
        infiniteAdapter.listener = new AreaLightAdapterListener(this);
        infiniteAdapter.setHasStableIds(true);
        rv_item2.setAdapter(infiniteAdapter);
        // Clicks on these four views all go to onClick.
        setOnClickListener(tv_privacy, tv_button,buy_address,gameOn);
        loadMemberCenter(false);
        addressDialog = new InputFormDialog(requireContext(),new AreaLightAddressSaveListener(this));
        gameCallback = new ChooseGameCallback(this);
    }

    /**
     * GETs the member center. On code 0 it stores the parsed profile and then requests highMenu,
     * handled by AreaLightLoadCallback. notify is true only when called from success. A non-zero
     * code does nothing, and parse errors are printed and ignored.
     */
    public final void loadMemberCenter(boolean notify) {
        EasyHttp.get(this)
                .api(YdnApi.memberCenter)
                .request(new HttpCallback<>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        try {
                            Logger.d(data.toString());
                            JSONObject jsonObject = JSON.parseObject(data.toString());
                            // If "code" is missing, unboxing the null Integer throws, and the
                            // catch below swallows it.
                            int code = jsonObject.getInteger("code");
                            if (code == 0) {
                                memberEntity = JSON.toJavaObject(jsonObject.getJSONObject("data"), MemberEntity.class);
                                // With no data object, the method stops before the global profile
                                // is updated and before the menu is requested.
                                if (memberEntity == null) {
                                    return;
                                }
                                Constant.memberEntity = memberEntity;

                                EasyHttp.get(AreaLightFragment.this).api(YdnApi.highMenu)
                                        .request(new HttpCallback<>(new AreaLightLoadCallback(AreaLightFragment.this)));
                                // For Main or Free callback sources, an event is posted only on
                                // tabs 0 or 1, but the screen finishes either way. For
                                // PlayMemberCallback the event is always posted and the screen
                                // closes. Any other source stays open. Example: fromWhere equal to
                                // PlayMemberCallback posts an event whose code is that value, then
                                // calls finish.
                                if(notify){
                                    if(fromWhere==Constant.MainMemberCallback ||fromWhere==Constant.FreeMemberCallback){
                                        if(currentPos==0 ||currentPos==1){
                                            EventBusUtils.post(new EventMessage.Builder<>()
                                                    .setCode(fromWhere)
                                                    .setFlag(null)
                                                    .create());
                                        }
                                        finish();
                                    }else if(fromWhere==Constant.PlayMemberCallback){
                                        EventBusUtils.post(new EventMessage.Builder<>()
                                                .setCode(fromWhere)
                                                .setFlag(null)
                                                .create());
                                        finish();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                        Logger.d(e.getMessage());
                    }
                }));
    }

    /**
     * Sends buy_id, price and type = currentPos+1 as a JSON string, so tab 0 sends type 1 and tab
     * 1 sends type 2. Tabs 0 and 1 pass 101 and true to PaymentDialog; other tabs pass 103 and
     * false. The price label is the price joined to an empty suffix, and PayChannelListener
     * handles the channel choice.
     */
    public final void startPay(int buyId, double price) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("buy_id", buyId);
        hashMap.put("price", price);
        hashMap.put("type", currentPos+1);
        PaymentDialog dialog;
        dialog = new PaymentDialog(getContext(), JSON.toJSONString(hashMap),
                currentPos<=1?101:103, TextHelper.concatDouble(price,""),
                currentPos<=1?true:false, false);
        dialog.listener = new PayChannelListener(this);
        dialog.show();
    }

    @Override
    public void success(int type) {
        Logger.d("支付方式: " + type);
        notifyPayCallback();
        loadMemberCenter(true);
    }

    @Override
    public void cancel(int errCode) {
        TextHelper.logDebug("支付取消: ", errCode);
    }

    @Override
    public void failed(int i, int i1, String s) {
        toast("支付失败");
    }
    //支付回调
    public final void notifyPayCallback() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderno", orderNo);
        EasyHttp.post(AreaLightFragment.this)
                .api(YdnApi.payCallback)
                .json(hashMap)
                .request(new HttpCallback<>(new AreaLightPayCallback(this)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==100 && resultCode== Activity.RESULT_OK){
            if (data!=null){
                int state = data.getIntExtra("state",-1);
                if (state==1){
                    success(-1);
                }else{
                    toast("支付失败");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tv_privacy) {
            CommonBrowserActivity.start(getContext(), "会员用户协议", Constant.MemberProtocol);
        }else if (v==tv_button){
            // 先判断 礼包是否选中
            if (tv_present_is.isChecked() && !addressFilled){
                // 没有填写地址
                toast("请填写地址");
                addressDialog.show();
                return;
            }
            int buyId;
            double price;
            LightMemberEntity.Member selectedMember;
            LightMemberEntity.Infinite selectedInfinite;
            if (currentPos == 0) {
                selectedMember = getSelectedMember();
                if (selectedMember == null) {
                    return;
                }
                buyId = selectedMember.getId();
                price = selectedMember.getPrice();
                selectedMember.getTitle();
            } else {
                selectedInfinite = getSelectedInfinite();
                if (selectedInfinite == null) {
                    return;
                }
                buyId = selectedInfinite.getId();
                price = selectedInfinite.getPrice();
                selectedInfinite.getTitle();
            }
           if (tv_present_is.isChecked()){
               // 选中礼包时加上礼包价格
               price = price+extraPrice;
           }
            // Example: a chosen plan at 30.0 with the gift checked and extraPrice 10 calls
            // startPay with a price of 40.0.
            startPay(buyId, price);
        }else if(v==buy_address){
            addressDialog.show();
        }else if (v==gameOn){
            // Sends ChooseGameActivity the chosen plan's price without the gift price. It returns
            // silently when no plan is chosen.
            double price;
            if (currentPos == 0) {
                LightMemberEntity.Member member = getSelectedMember();
                if (member == null) {
                    return;
                }
                price = member.getPrice();
            } else {
                LightMemberEntity.Infinite infinite = getSelectedInfinite();
                if (infinite == null) {
                    return;
                }
                price = infinite.getPrice();
            }
            ChooseGameActivity.start(getContext(),gameCallback,price);
        }
    }

    // 根据礼包状态显示礼包、地址和选游戏入口
    public final void updatePresentView(String title, int status, int price, int location) {
        if (status==1){
            present.setVisibility(View.VISIBLE);
            present.setBackgroundResource(2131165816);
            tv_present.setText(title);
            if (price==0){
                tv_present_is.setChecked(true);
                tv_present_is.setClickable(false);
            }else{
                tv_present_is.setChecked(false);
                tv_present_is.setClickable(true);
            }
        }else{
            present.setVisibility(View.GONE);
            present.setBackground(null);
        }
        if (status == 1){
            buy_address.setVisibility(View.VISIBLE);
        }else{
            buy_address.setVisibility(View.GONE);
        }

        if(location==1){
            gameOn.setVisibility(View.VISIBLE);
        }else{
            gameOn.setVisibility(View.GONE);
        }
        this.extraPrice = price;
    }
    /*  刷新会员权益和畅玩会员的权益*/
    public final void refreshRightsView() {
        String s;
        if (currentPos == 0) {
            ll_rights.setVisibility(View.VISIBLE);
            if (getSelectedMember() == null) {
                s="尊享会员特权，充的越多越便宜，不会自动续费";
            } else {
                s = "1.赠送时长含高配区夜间时长50小时， 时段（00：00-08：00）\n" +
                        "2.赠送低配区普通会员一个月及其包含的有效时长";
            }
            tv_tips.setText(s);
            // Any exception here, such as a null memberEntity or null assets, falls back to the
            // open label.
            try{
                long high_member = memberEntity.getAssets().getHigh_member();
                if (high_member > 0) {
                    // 会员续费
                    tv_button.setText("立即续费");
                }else {
                    tv_button.setText("立即开通");
                }
            }catch (Exception e){
                tv_button.setText("立即开通");
            }
            tv_privilege.setText(this.getString(2131755156));
            rv_item2.setVisibility(View.INVISIBLE);
            rv_item1.setVisibility(View.VISIBLE);
        } else if (1 == currentPos) {
            tv_tips.setText("尊享会员特权+不限时长云游戏，不会自动续费");
            ll_rights.setVisibility(View.VISIBLE);
            tv_privilege.setText(this.getString(2131755155));
            // Unlike tab 0, this branch has no catch, so memberEntity must already be loaded
            // before tab 1 is refreshed.
            String infiniteTime = memberEntity.getAssets() == null ? null
                    : memberEntity.getAssets().getHigh_infinite_time();
            if (!TextUtils.isEmpty(infiniteTime) && !"0".equalsIgnoreCase(infiniteTime)) {
                tv_button.setText("立即续费");
            } else {
                tv_button.setText("立即开通");
            }
            rv_item1.setVisibility(View.INVISIBLE);
            rv_item2.setVisibility(View.VISIBLE);
        } else {
            tv_tips.setText("1.赠送时长含高配区夜间时长50小时， 时段（00：00-08：00）\n" +
                    "2.赠送低配区普通会员权限及其中包含的35小时使用时长");
            ll_rights.setVisibility(View.GONE);
            tv_privilege.setText(this.getString(2131755147));
            tv_button.setText("立即充值");
            rv_item1.setVisibility(View.INVISIBLE);
            rv_item2.setVisibility(View.INVISIBLE);
        }

    }

}

/*
 * Runs a purchase screen with three product tabs picked by currentPos: 0 uses rv_item1 and
 * memberAdapter, 1 uses rv_item2 and infiniteAdapter, and any other value uses rv_item3 and
 * cloudPayAdapter. initData sets up the grids and adapters, registers this fragment with PayUtils,
 * then calls loadMemberInfo. loadMemberInfo stores memberInfo first and only then requests the pay
 * menu, whose data bindMemberData reads. A tap on tv_button prices the selected item, adding the
 * gift price if ticked, and opens a PaymentDialog. A successful payment reports the order and
 * reloads member info, which may post an EventMessage and finish.
 */
package com.lormedex.ydn.ui.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.lormedex.ydn.entity.MemberBuyEntity;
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
import com.lormedex.ydn.ui.adapter.MemberBuy1Adapter;
import com.lormedex.ydn.ui.adapter.MemberBuy2Adapter;
import com.lormedex.ydn.ui.adapter.MemberBuy3Adapter;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.bannerview.BannerViewPager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.banner.BannerDataUpdater;
import app.ui.adapter.item.VipBannerAdapter;
import app.ui.callback.AddressSaveListener;
import app.ui.callback.AreaCommonHttpListener;
import app.ui.callback.AreaPageChangeListener;
import app.ui.callback.AreaCommonChooseGameCallback;
import app.ui.callback.MemberBuy1ClickListener;
import app.ui.callback.MemberBuy3ClickListener;
import app.ui.callback.MemberBuyListener;
import app.ui.callback.PayDialogListener;
import app.ui.callback.PaySuccessHttpListener;
import app.ui.dialog.InputFormDialog;
import app.ui.dialog.PaymentDialog;
import app.util.text.TextHelper;

/**
 * 云端会员
 */
public class AreaCommonFragment extends TitleBarFragment<MActivity> implements PayCallback {



    @BindView(R.id.banner)
    public BannerViewPager<VipBannerEntity> banner;

    @BindView(R.id.ll_rights)
    public LinearLayout ll_rights;

    @BindView(R.id.rv_item1)
    public WrapRecyclerView rv_item1;

    @BindView(R.id.rv_item2)
    public WrapRecyclerView rv_item2;

    @BindView(R.id.rv_item3)
    public WrapRecyclerView rv_item3;

    @BindView(R.id.tv_tips)
    public LastLineSpaceTextView tv_tips;

    @BindView(R.id.tv_privacy)
    public CssTextView tv_privacy;

    @BindView(R.id.tv_button)
    public TextView tv_button;

    @BindView(R.id.tv_privilege)
    public LastLineSpaceTextView tv_privilege;


    @BindView(R.id.tv_present)
    public CssTextView tv_present;

    @BindView(R.id.tv_present_is)
    public CheckBox tv_present_is;

    @BindView(R.id.present)
    public LinearLayout present;

    @BindView(R.id.buy_address)
    public CssTextView buy_address;

    /**
     * Caller code read from the bundle key "fromWhereValue"; initData replaces this -1 with 0 when
     * the key is missing, and loadMemberInfo compares it against Constant callback codes after a
     * payment.
     */
    public int fromWhere = -1;
    /**
     * Active tab index: 0 and 1 pick the first two lists, and every other value falls to the third
     * list, so 2 and 5 behave the same in onClick, updateRightsView and showPaymentDialog.
     */
    public int currentPos = 0;

    public MemberBuy2Adapter memberAdapter; //会员
    public MemberBuy1Adapter infiniteAdapter; //无限
    public MemberBuy3Adapter cloudPayAdapter; //云币
    // 会员、无限列表最近点选的位置
    public int memberIndex;
    public int infiniteIndex;
    public MemberEntity memberInfo;
    /**
     * Gates payment in onClick: while false and the gift checkbox is ticked, tv_button opens
     * payDialog instead of paying.
     */
    public Boolean hasAddress = false;
    public int pendingCode = 3997;
    public int requestType = 0;
    public int requestState = 0;
    public String orderNo;
    /**
     * Price of the gift goods set by updateGoodsView; onClick adds it to the item price when
     * tv_present_is is checked.
     */
    public double price;

    @BindView(R.id.gameOn)
    public LastLineSpaceTextView gameOn;
    public String orderTitle;
    public String orderDesc;
    public String orderRemark;
    public String orderExtra;
    public InputFormDialog payDialog;
    public ChooseGameActivity.GameSelectListener gameCallback;

    @Override
    public int getLayoutId() {
        return R.layout.common_fragment;
    }

    @Override
    public void initData() {
        // Registering before any request means a payment that completes through PayUtils calls
        // back into success, failed or cancel on this instance.
        PayUtils.getInstance().setPayCallback(this);
        currentPos = getBundle().getInt("currentPos", 0);
        fromWhere = getBundle().getInt("fromWhereValue", 0);

        // Each grid gets the same decoration and a three-column layout before initView and before
        // its adapter is attached.
        TextHelper.addGridDecoration(30, false, rv_item1);
        rv_item1.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        rv_item1.initView();
        TextHelper.addGridDecoration(30, false, rv_item2);
        rv_item2.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        rv_item2.initView();

        TextHelper.addGridDecoration(30, false, rv_item3);
        rv_item3.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        rv_item3.initView();

        String text2 = "开通前请阅读《会员用户协议》";
        tv_privacy.setText(text2);
        tv_privacy.highlight("《会员用户协议》", ContextCompat.getColor(getContext(), R.color.white));


        // Stable ids are set on every adapter before it is attached to its RecyclerView.
        memberAdapter = new MemberBuy2Adapter(getContext());
        memberAdapter.listener = new MemberBuyListener(this);
        memberAdapter.setHasStableIds(true);
        rv_item1.setAdapter(memberAdapter);
        //无限会员
        infiniteAdapter = new MemberBuy1Adapter(getContext());
        infiniteAdapter.listener = new MemberBuy1ClickListener(this);
        infiniteAdapter.setHasStableIds(true);
        rv_item2.setAdapter(infiniteAdapter);
        //云币
        cloudPayAdapter = new MemberBuy3Adapter(getContext());
        cloudPayAdapter.listener = new MemberBuy3ClickListener(this);
        cloudPayAdapter.setHasStableIds(true);
        rv_item3.setAdapter(cloudPayAdapter);

        setOnClickListener(new View[]{tv_privacy, tv_button,buy_address,gameOn});

        // Passing false only loads and binds data; the post-payment event and finish happen only
        // when success calls this with true.
        loadMemberInfo(false);
        gameOn.setVisibility(View.GONE);

        payDialog = new InputFormDialog(requireContext(), new AddressSaveListener(this));
        gameCallback = new AreaCommonChooseGameCallback(this);
    }



    /**
     * Two chained GETs: memberCenter first, and only on code 0 with non-null data is the payMenu
     * request sent. Fetch errors are only logged, and parse errors are caught and printed. A
     * showResult of true handles the post-payment exit: for the main or free callback codes, tabs
     * 0 and 1 post an EventMessage and the screen finishes either way; for the play callback, it
     * always posts and finishes; any other fromWhere keeps the screen open.
     */
    public final void loadMemberInfo(boolean showResult) {
        EasyHttp.get(this)
                .api(YdnApi.memberCenter)
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onFail(Exception e) {
                        Logger.d(e.getMessage());
                    }

                    @Override
                    public void onSucceed(Object result) {
                        try {
                            Logger.d(result.toString());
                            JSONObject json = JSON.parseObject(result.toString());
                            if (Integer.valueOf(json.getInteger("code")) == 0) {
                                memberInfo = JSON.toJavaObject(json.getJSONObject("data"), MemberEntity.class);
                                // A missing data object ends here, so neither memberInfo's global
                                // copy nor the pay menu is updated.
                                if (memberInfo == null) return;
                                Constant.memberEntity = memberInfo;
                                // The pay menu is requested after memberInfo is assigned because
                                // bindMemberData dereferences fragment.memberInfo.
                                EasyHttp.get(AreaCommonFragment.this).api(YdnApi.payMenu)
                                        .request(new HttpCallback(new AreaCommonHttpListener(AreaCommonFragment.this)));

                                if (showResult) {
                                    // Example: with fromWhere equal to the free-resource code and
                                    // currentPos 2, no event is posted but the screen still
                                    // finishes.
                                    if (fromWhere == Constant.MainMemberCallback || fromWhere == Constant.FreeMemberCallback) { //大厅、免费资源
                                        if (currentPos == 0 || currentPos == 1) {
                                            EventMessage msg = new EventMessage.Builder().setCode(fromWhere).setFlag(null).create();
                                            EventBusUtils.post(msg);
                                        }
                                        finish();
                                    } else if (fromWhere == Constant.PlayMemberCallback) {
                                        EventMessage msg = new EventMessage.Builder().setCode(fromWhere).setFlag(null).create();
                                        EventBusUtils.post(msg);
                                        finish();
                                    }
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void cancel(int payment) {
        TextHelper.logDebug("支付取消: ", payment);
    }

    @Override
    public void failed(int payment, int errorCode, String errorMsg) {
        toast("支付失败");
    }

    /**
     * Both the PayUtils callback and onActivityResult come here; the order is reported before
     * member info is reloaded with showResult true.
     */
    @Override
    public void success(int payment) {
        Logger.d("支付方式: " + payment);
        reportPayCallback();
        loadMemberInfo(true);

    }

    /**
     * Posts the current orderNo as JSON to payCallback; if orderNo was never assigned, the map
     * holds a null value.
     */
    public final void reportPayCallback() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderno", orderNo);
        EasyHttp.post(this)
                .api(YdnApi.payCallback)
                .json(map)
                .request(new HttpCallback(new PaySuccessHttpListener(this)));
    }

    /**
     * present 1 shows the gift row and address button; a free gift (price 0) is ticked and locked,
     * and a paid gift starts unticked and toggleable. Any other present value hides both and
     * unticks the box, so onClick adds no gift price. isGame 1 alone shows the gameOn entry, and
     * price is stored for onClick.
     */
    public final void updateGoodsView(String title, int present, double price, int isGame) {
        if (present == 1) {
            this.present.setVisibility(View.VISIBLE);
            tv_present.setText(title);
            if (price == 0) {
                tv_present_is.setChecked(true); //免费赠品：默认勾选且不可取消
                tv_present_is.setClickable(false);
            } else {
                tv_present_is.setChecked(false);
                tv_present_is.setClickable(true);
            }
             buy_address.setVisibility(View.VISIBLE);
        } else {
            this.present.setVisibility(View.GONE);
            tv_present_is.setChecked(false);
            tv_present_is.setClickable(false);
            buy_address.setVisibility(View.GONE);
        }

        if(isGame==1)
        {
            gameOn.setVisibility(View.VISIBLE);
        }else
        {
            gameOn.setVisibility(View.GONE);
        }

        this.price = price;
    }

    /**
     * Switches texts, the rights block and which grid is visible for currentPos. Hidden grids use
     * INVISIBLE, while ll_rights uses GONE on the third tab.
     */
    public final void updateRightsView()
    {
        if (currentPos == 0) {
            this.ll_rights.setVisibility(View.VISIBLE);
            MemberBuyEntity.Member selectionMember = getSelectedMember();
            if (selectionMember == null) {
                tv_tips.setText("尊享会员特权，充的越多越便宜，不会自动续费");
            } else { //判断这个ID对应的类型
                // Only the "day" type uses the day string; both branches pass term, give and ntime
                // divided by 60, so an ntime of 90 is passed as 1.5.
                if("day".equals(selectionMember.getType()) ) {
                    int num = selectionMember.getTerm();
                    long num2 = selectionMember.getGive();
                    double num3 = selectionMember.getNtime() / (double) 60;
                    tv_tips.setText(getString(R.string.dispatch_member_desc_day
                            , TextHelper.concatInt(num, ""), "" + num2, TextHelper.concatDouble(num3,"")));
                } else {
                    int num = selectionMember.getTerm();
                    long num2 = selectionMember.getGive();
                    double num3 = selectionMember.getNtime() / (double) 60;
                    tv_tips.setText(getString(R.string.dispatch_member_desc
                            , TextHelper.concatInt(num, ""), "" + num2, TextHelper.concatDouble(num3,"")));
                }
            }

            // A null memberInfo or null assets throws here and is caught, so the button falls back
            // to the open label.
            try {
                if (memberInfo.getAssets().getMember() > 0) {
                    tv_button.setText("立即续费");
                } else {
                    tv_button.setText("立即开通");
                }
            } catch (Exception e) {
                tv_button.setText("立即开通");
            }
            tv_privilege.setText(getString(R.string.dispatch_member_url));
            rv_item2.setVisibility(View.INVISIBLE);
            rv_item3.setVisibility(View.INVISIBLE);
            rv_item1.setVisibility(View.VISIBLE);
        } else if (1 == currentPos) {
            tv_tips.setText("尊享会员特权+不限时长云游戏，不会自动续费");
            this.ll_rights.setVisibility(View.VISIBLE);
            tv_privilege.setText(getString(R.string.dispatch_member_url1));
            // Null assets count as "0", giving the open label; any other infinite_time value,
            // compared ignoring case, gives the renew label.
            String str = memberInfo.getAssets() == null ? "0" : memberInfo.getAssets().getInfinite_time();
            if (!"0".equalsIgnoreCase(str)) {
                tv_button.setText("立即续费");
            } else {
                tv_button.setText("立即开通");
            }
            rv_item1.setVisibility(View.INVISIBLE);
            rv_item3.setVisibility(View.INVISIBLE);
            rv_item2.setVisibility(View.VISIBLE);
        } else { //云币
            tv_tips.setText("钻石可用于云游戏和游戏商城，云游戏会员24钻石/小时，非会员36钻石/小时");
            this.ll_rights.setVisibility(View.GONE);
            tv_privilege.setText(getString(R.string.dispatch_member_url2));
            tv_button.setText("立即充值");
            rv_item1.setVisibility(View.INVISIBLE);
            rv_item2.setVisibility(View.INVISIBLE);
            rv_item3.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Static binder from a MemberBuyEntity; the three lists must be non-null. Each non-empty list
     * gets its first item marked chosen before being set on its adapter, so the getSelected
     * methods find it. The banner pages and the first member's goods view are set only when
     * memberInfo has assets; fragment.memberInfo must already be assigned.
     */
    public static void bindMemberData(AreaCommonFragment fragment, MemberBuyEntity entity) {
        List<MemberBuyEntity.Member> memberList = entity.getMember(); //会员
        if (memberList.size() > 0) {
            memberList.get(0).setChoice(true);
        }
        fragment.memberAdapter.setData(memberList);

        List<MemberBuyEntity.Infinite> list = entity.getInfinite(); //无限会员
        if (list.size() > 0) list.get(0).setChoice(true);
        fragment.infiniteAdapter.setData(list);

        List<MemberBuyEntity.CloudPay> cloudPayList = entity.getCloudPay(); //云币
        if (cloudPayList.size() > 0) cloudPayList.get(0).setChoice(true);
        fragment.cloudPayAdapter.setData(cloudPayList);

        if (fragment.memberInfo.getAssets() != null) {  //会员资产
            String figureurl = fragment.memberInfo.getFigureurl();
            long member = fragment.memberInfo.getAssets().getMember();
            String member_time = fragment.memberInfo.getAssets().getMember_time();
            String infinite_time = fragment.memberInfo.getAssets().getInfinite_time();
            String nickname = fragment.memberInfo.getNickname();

            List<VipBannerEntity> images = new ArrayList<>();

            String content = "尚未开通普通会员";
            // Example: member 0 keeps "not yet opened" text even if member_time holds a date.
            if (member > 0) {
                content = TextHelper.concat2("会员有效期至：", member_time);
            }
            // Banner pages are added in tab order 1, 2, 3, so setCurrentItem(currentPos) below
            // opens the page matching the active tab.
            images.add(new VipBannerEntity(1, nickname, figureurl,
                    content,
                    ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_vip_normal_bg_top),
                    ContextCompat.getDrawable(fragment.getContext(), R.drawable.bg_in_f9e6c7_to_bc9978_radius_15)
            ));
            content = "尚未开通畅玩会员";
            if (!"0".equalsIgnoreCase(infinite_time)) {
                content = TextHelper.concat2("畅玩会员有效期至：", infinite_time);
            }
            images.add(new VipBannerEntity(2, nickname, figureurl,
                    content,
                    ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_vip_unlimited_bg_top),
                    ContextCompat.getDrawable(fragment.getContext(), R.drawable.bg_in_ffe2c4_to_df935d_radius_15)
            ));
            content = TextHelper.newBuilderOf("钻石余额：").append(fragment.memberInfo.getAssets().getDiamonds()).toString();
            images.add(new VipBannerEntity(3, nickname, figureurl,
                    content,
                    ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_vip_cloudpay_bg_top),
                    ContextCompat.getDrawable(fragment.getContext(), R.drawable.bg_in_d1e6ff_to_8fbcff_radius_15)
            ));

            VipBannerAdapter vipAdapter = new VipBannerAdapter();

            BannerViewPager banner = fragment.banner;
            Lifecycle lifecycle = fragment.getLifecycle();
            // The banner observes the fragment lifecycle and keeps a reference to it; the page
            // config (scale 0.75, 12dp margin and side offsets, no indicator, no autoplay) is set
            // before create().
            lifecycle.addObserver(banner);
            banner.lifecycle = lifecycle;
            banner.pageManager.getConfig().transformType = 8;
            banner.pageManager.getConfig().minScale = 0.75F;
            int minSpace = DensityUtil.dp2px(fragment.getContext(), 12);
            banner.pageManager.config.pageMarginPx = minSpace;
            int marginLeft = DensityUtil.dp2px(fragment.getContext(), 12);
            int marginRight2 = DensityUtil.dp2px(fragment.getContext(), 12);
            banner.pageManager.getConfig().rightOffset = marginRight2;
            banner.pageManager.getConfig().leftOffset = marginLeft;
            banner.indicatorView.setVisibility(View.GONE);
            banner.setAutoPlay(false);
            banner.adapter = vipAdapter;
            banner.create();
            BannerViewPager<VipBannerEntity> banner1 = fragment.banner;
            // The image list is posted to the banner's queue, so it is applied after the current
            // UI-thread work, including create().
            banner1.post(new BannerDataUpdater(banner1, images));
            fragment.banner.setCurrentItem(fragment.currentPos, false);
            fragment.banner.pageChangeListener = new AreaPageChangeListener(fragment);
            // The member list's first item drives the initial gift and game views, whatever tab is
            // active.
            if (memberList.size() > 0) {
                MemberBuyEntity.Member bean = memberList.get(0);
                fragment.updateGoodsView(bean.getGoods_name(), bean.getIs_goods(), bean.getGoods_price(), bean.getIs_select());
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v == tv_privacy) {
            CommonBrowserActivity.start(getContext(), "会员用户协议", Constant.MemberProtocol);
        } else if (v == tv_button) {
            // Without an address, a ticked gift blocks payment and opens the address form.
            if(!hasAddress && tv_present_is.isChecked())
            {
                toast("请填写地址");
                payDialog.show();
                return;
            }
            // These locals shadow the price field; this.price below still reads the gift price.
            int id   = 0;
            double price = 0;
            String subject = null;
            if (currentPos == 0) {
                MemberBuyEntity.Member selectionMember = getSelectedMember();
                if (selectionMember == null) return;
                id = selectionMember.getId();
                price = selectionMember.getPrice();
                subject = selectionMember.getTitle();
            } else if (1 == currentPos) {
                MemberBuyEntity.Infinite selectInfinite = getSelectedInfinite();
                if (selectInfinite == null) return;
                id = selectInfinite.getId();
                price = selectInfinite.getPrice();
                subject = selectInfinite.getTitle();
            } else { //充值
                MemberBuyEntity.CloudPay selectCloudPay = getSelectedCloudPay();
                if (selectCloudPay == null) return;
                id = selectCloudPay.getId();
                price = selectCloudPay.getPrice();
                subject = selectCloudPay.getTitle();
            }
            if(tv_present_is.isChecked())
            {
                // Example: a selected item at 30 with a ticked gift at 9.9 opens the dialog for
                // 39.9.
                price =price+ this.price;
            }
            showPaymentDialog(id,price);
        }else if(v==buy_address) //选择地址
        {
            payDialog.show();
        }
        else if (v==gameOn)
        {
            // Passes the selected item's own price, without any gift, to the game chooser along
            // with gameCallback.
            double balance = 0;
            if(currentPos==0)
            {
                MemberBuyEntity.Member selectionMember = getSelectedMember();
                if (selectionMember == null) return;
                balance  =selectionMember.getPrice();
            }else if(currentPos == 1)
            {
                MemberBuyEntity.Infinite selectInfinite = getSelectedInfinite();
                if (selectInfinite == null) return;
                balance = selectInfinite.getPrice();
            }else {
                MemberBuyEntity.CloudPay selectCloudPay = getSelectedCloudPay();
                if (selectCloudPay == null) return;
                balance = selectCloudPay.getPrice();
            }
            ChooseGameActivity.start(getContext(),gameCallback,balance);
        }
    }

    /**
     * Sends buy_id, price and type as JSON, where type is currentPos + 1. Tabs 0 and 1 use code
     * 101 and true, while any other tab uses 103 and false. Example: currentPos 2 gives type 3 and
     * 103.
     */
    public final void showPaymentDialog(int id, double price) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("buy_id",id);
        map.put("price",price);
        map.put("type",(currentPos+1));

        PaymentDialog dialog = new PaymentDialog(getContext(), JSON.toJSONString(map),
                (currentPos <= 1)?101:103,
                ""+TextHelper.concatDouble(price,""),
                (currentPos <= 1)
                ,false);
        dialog.listener = new PayDialogListener(AreaCommonFragment.this);
        dialog.show();
    }

    /**
     * Linear scan returning the first item with isChoice set; null for a null or empty list or
     * when nothing is chosen.
     */
    public final MemberBuyEntity.Member getSelectedMember() {
        List<MemberBuyEntity.Member> list1 = memberAdapter.getData();
        if (list1 == null || list1.size() == 0) return null;

        for (int i = 0; i < list1.size(); i++) {
            MemberBuyEntity.Member m = list1.get(i);
            if (m.isChoice()) return m;
        }
        return null;
    }

    public final MemberBuyEntity.Infinite getSelectedInfinite() {
        List<MemberBuyEntity.Infinite> list1 = infiniteAdapter.getData();
        if (list1 == null || list1.size() == 0) return null;
        for (int i = 0; i < list1.size(); i++) {
            MemberBuyEntity.Infinite m = list1.get(i);
            if (m.isChoice()) return m;
        }
        return null;
    }

    public final MemberBuyEntity.CloudPay getSelectedCloudPay() {
        List<MemberBuyEntity.CloudPay> list1 = cloudPayAdapter.getData();
        if (list1 == null || list1.size() == 0) return null;
        for (int i = 0; i < list1.size(); i++) {
            MemberBuyEntity.CloudPay m = list1.get(i);
            if (m.isChoice()) return m;
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled; a state extra of 1 runs the same path
        // as a PayUtils success with payment -1, and any other state, including a missing one
        // (-1), shows the failure toast.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            int result = data.getIntExtra("state", -1); // 1 成功，其他失败
            if (result == 1) {
                success(-1);
            } else {
                toast("支付失败");
            }
        }
    }


}

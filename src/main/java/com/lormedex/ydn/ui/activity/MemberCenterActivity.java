/*
 * Shows the membership purchase screen: three banner cards for the regular member, unlimited-play
 * and diamond tabs, each paired with a three-column grid of purchase options. initData wires the
 * title bar and grids, then requestMemberInfo fetches the member's assets and chains a pay-menu
 * request whose result showPayMenu pushes into the adapters and the banner. The shared currentTab
 * chooses the grid, tips and button label in updateTabUi, and the product onClick sends to
 * createOrder. After PayUtils reports success, the order number from PayDialog is posted back and
 * member info is reloaded, which may notify the caller and close the screen.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import app.client.core.aop.SingleClick;
import app.ui.adapter.item.VipBannerAdapter;
import app.banner.BaseBannerAdapter;
import app.banner.BannerDataUpdater;
import app.banner.config.BannerPageManager;
import app.banner.config.BannerConfig;
import app.client.core.widget.banner.outline.RoundOutlineProvider;
import app.client.core.widget.dialog.PayDialog;
import app.ui.titlebar.TitleBarListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.entity.MemberBuyEntity;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.entity.VipBannerEntity;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.EventBusUtils;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.RecyclerViewSpacesItemDecoration;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.helper.transaction.PayCallback;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.adapter.MemberBuy1Adapter;
import com.lormedex.ydn.ui.adapter.MemberBuy2Adapter;
import com.lormedex.ydn.ui.adapter.MemberBuy3Adapter;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.bannerview.BannerViewPager;
import com.lormedex.ydn.widget.bannerview.provider.ScrollDurationManger;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 会员中心
 */
public class MemberCenterActivity extends MActivity implements PayCallback {
    /**
     * Latest member profile from the member-center request; null until that request succeeds, and
     * read by showPayMenu and updateTabUi for assets, nickname and avatar.
     */
    public MemberEntity memberInfo;
    /**
     * Order number handed over by PayDialog's listener in createOrder; sendPayCallback posts
     * whatever value it holds at that moment, null if none has been reported.
     */
    public String orderNo;
    /**
     * Caller code from the "fromWhereValue" extra, -1 when absent; after a successful payment it
     * decides whether an event is posted and whether the screen closes.
     */
    public int fromWhere = -1;

    @BindView(R.id.tv_button)
    public TextView tv_button;
    @BindView(R.id.titlebar)
    public TitleBar titlebar;
    @BindView(R.id.rv_item1)
    public WrapRecyclerView rv_item1;
    @BindView(R.id.rv_item2)
    public WrapRecyclerView rv_item2;
    @BindView(R.id.rv_item3)
    public WrapRecyclerView rv_item3;
    @BindView(R.id.tv_privacy)
    public CssTextView tv_privacy;
    @BindView(R.id.tv_privilege)
    public LastLineSpaceTextView tv_privilege;
    @BindView(R.id.tv_tips)
    public LastLineSpaceTextView tv_tips;
    @BindView(R.id.ll_rights)
    public LinearLayout ll_rights;
    @BindView(R.id.banner)
    public BannerViewPager<VipBannerEntity> banner;

    /**
     * Selected banner page: 0 regular member, 1 unlimited play, any other value diamonds. Starts
     * from the "currentPos" extra, follows page selections, and sets the order type and dialog
     * flags in createOrder.
     */
    public int currentTab = 0;

    /**
     * Adapters for the three grids; despite the class numbers, memberAdapter fills rv_item1,
     * infiniteAdapter rv_item2 and cloudPayAdapter rv_item3.
     */
    public MemberBuy2Adapter memberAdapter;
    public MemberBuy1Adapter infiniteAdapter;
    public MemberBuy3Adapter cloudPayAdapter;

    /**
     * Starts the screen with the start tab and caller code as extras. A non-Activity context has
     * no task to join, so FLAG_ACTIVITY_NEW_TASK is added in that case for startActivity to work.
     */
    public static void launch(Context c, int pos, int from) {
        Intent i = new Intent(c, MemberCenterActivity.class);
        i.putExtra("currentPos", pos);
        i.putExtra("fromWhereValue", from);
        if (!(c instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_membercenter;
    }

    @Override
    public void initData() {
        fromWhere = getIntent().getIntExtra("fromWhereValue", -1);
        currentTab = getIntent().getIntExtra("currentPos", 0);
        // Registers this activity for payment results; success, cancel and failed below are
        // reached through PayUtils.
        PayUtils.getInstance().setPayCallback(this);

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
                BossCenterActivity.start(getContext(), false);
            }
        });
        // All three grids get the same setup: a spacing decoration of 30, three columns, then
        // setup() on the WrapRecyclerView.
        rv_item1.addItemDecoration(new RecyclerViewSpacesItemDecoration(30, false));
        rv_item1.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        rv_item1.setup();

        rv_item2.addItemDecoration(new RecyclerViewSpacesItemDecoration(30, false));
        rv_item2.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        rv_item2.setup();

        rv_item3.addItemDecoration(new RecyclerViewSpacesItemDecoration(30, false));
        rv_item3.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        rv_item3.setup();

        tv_privacy.setText("开通前请阅读《会员用户协议》");
        tv_privacy.textColor("《会员用户协议》", ContextCompat.getColor(getContext(), com.base.R.color.white));

        memberAdapter = new MemberBuy2Adapter(getContext());
        // Single choice within a grid: every option is cleared, the tapped one is marked, the
        // whole list is rebound so the old highlight disappears, and updateTabUi refreshes text
        // that depends on the choice. The other two grids repeat this pattern on their own lists.
        memberAdapter.listener = (MemberBuy2Adapter.ItemClickListener) (r, v, item, pos) -> {//点击了可选的选项
            for (MemberBuyEntity.Member info : (List<MemberBuyEntity.Member>) memberAdapter.getData()) {
                info.setChoice(false);
            }
            item.setChoice(true);
            memberAdapter.notifyDataSetChanged();
            updateTabUi();
        };
        // Stable ids let the adapter keep item identity across the full notifyDataSetChanged
        // rebinds done on each tap.
        memberAdapter.setHasStableIds(true);
        rv_item1.setAdapter(memberAdapter);

        infiniteAdapter = new MemberBuy1Adapter(getContext());
        infiniteAdapter.listener = (MemberBuy1Adapter.ItemClickListener) (recyclerView, itemView, item, position) -> {
            for (MemberBuyEntity.Infinite info : (List<MemberBuyEntity.Infinite>) infiniteAdapter.getData()) {
                info.setChoice(false);
            }
            item.setChoice(true);
            infiniteAdapter.notifyDataSetChanged();
            updateTabUi();
        };
        infiniteAdapter.setHasStableIds(true);
        rv_item2.setAdapter(infiniteAdapter);

        cloudPayAdapter = new MemberBuy3Adapter(getContext());
        cloudPayAdapter.listener = (MemberBuy3Adapter.ItemClickListener) (recyclerView, itemView, item, position) -> {
            for (MemberBuyEntity.CloudPay info : (List<MemberBuyEntity.CloudPay>) cloudPayAdapter.getData()) {
                info.setChoice(false);
            }
            item.setChoice(true);
            cloudPayAdapter.notifyDataSetChanged();
            updateTabUi();
        };
        cloudPayAdapter.setHasStableIds(true);
        rv_item3.setAdapter(cloudPayAdapter);

        // Routes clicks on the agreement link and the buy button to onClick.
        setOnClickListener(tv_privacy, tv_button);
        // Loads the member profile and, chained from it, the pay menu; false means no post-payment
        // navigation happens.
        requestMemberInfo(false);
    }

    /**
     * Only a response with code 0 and non-null data caches the profile in memberInfo and
     * Constant.memberEntity and then requests the pay menu, so showPayMenu always runs with
     * memberInfo set. With isAfterPay true, the caller code then decides whether to notify the
     * opener and finish. Request failures are only logged, and any exception while parsing is
     * caught and printed.
     */
    public final void requestMemberInfo(boolean isAfterPay) {
        EasyHttp.get(this).api(YdnApi.memberCenter).request(new HttpCallback<>(new OnHttpListener() {
            @Override
            public void onFail(Exception e) {
                Logger.d(e.getMessage());
            }

            @Override
            public void onSucceed(Object result) {
                try {
                    Logger.d(result.toString());
                    JSONObject object = JSON.parseObject(result.toString());
                    // getInteger yields an Integer that is unboxed here, so a response without a
                    // code throws and lands in the catch below.
                    if (object.getInteger("code") == 0) {
                        memberInfo = JSON.toJavaObject(object.getJSONObject("data"), MemberEntity.class);
                        if (memberInfo == null) return;
                        Constant.memberEntity = memberInfo;

                        // The pay-menu request runs asynchronously; the post-payment checks below
                        // execute right away without waiting for it.
                        EasyHttp.get(MemberCenterActivity.this).api(YdnApi.payMenu).request(new HttpCallback<>(new OnHttpListener() {
                            @Override
                            public void onFail(Exception e) {
                                Logger.d(e.getMessage());
                            }

                            @Override
                            public void onSucceed(Object result) {
                                JSONObject object = JSON.parseObject(result.toString());
                                if (object.getInteger("code") == 0) {
                                    // The pay menu comes as one object (as AreaCommonFragment reads it): it is the only entry.
                                    JSONArray data = new JSONArray().fluentAdd(object.getJSONObject("data"));
                                    List<MemberBuyEntity> infoes = JSONArray.parseArray(data.toString(), MemberBuyEntity.class);
                                    // An empty or unparsable menu leaves the grids and banner as
                                    // they were.
                                    if (infoes == null || infoes.size() == 0) return;
                                    showPayMenu(MemberCenterActivity.this, infoes.get(0));
                                }
                            }
                        }));

                        // For the main and free-member callers the event carrying the caller code
                        // is posted only for tab 0 or 1, yet the screen closes either way.
                        // Example: fromWhere equal to MainMemberCallback and currentTab 2 after a
                        // diamond top-up posts nothing and finishes.
                        if (isAfterPay && (fromWhere == Constant.MainMemberCallback
                                || fromWhere == Constant.FreeMemberCallback)) {
                            if (currentTab == 0 || currentTab == 1) {
                                EventMessage<String> message = new EventMessage.Builder<String>()
                                        .setCode(fromWhere)
                                        .setFlag(null)
                                        .create();
                                EventBusUtils.post(message);
                            }
                            finish();
                            return;
                        }
                        // The play caller is notified whichever tab was paid for, then the screen
                        // closes.
                        if (isAfterPay && fromWhere == Constant.PlayMemberCallback) {
                            EventMessage<String> message = new EventMessage.Builder<String>()
                                    .setCode(fromWhere)
                                    .setFlag(null)
                                    .create();
                            EventBusUtils.post(message);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Static, but works entirely on the given activity, so it must run on the main thread after
     * memberInfo is set. The grids are filled first; if the profile has no assets it returns
     * there, leaving the banner unconfigured. Otherwise it builds three cards from the profile and
     * configures the banner pager field by field.
     */
    public static void showPayMenu(MemberCenterActivity activity, MemberBuyEntity entity) {
        //会员：默认选中某一个
        List<MemberBuyEntity.Member> member = entity.getMember();
        // Preselecting index 0 gives getSelectedMember and onClick a choice before any tap; an
        // empty list stays unselected and the buy button then returns without ordering.
        if (member.size() > 0) member.get(0).setChoice(true);
        activity.memberAdapter.setData(member);

        //畅玩：默认选中某一个
        List<MemberBuyEntity.Infinite> infinite = entity.getInfinite();
        if (infinite.size() > 0) infinite.get(0).setChoice(true);
        activity.infiniteAdapter.setData(infinite);

        //钻石：默认选中某一个
        List<MemberBuyEntity.CloudPay> cloudPay = entity.getCloudPay();
        if (cloudPay.size() > 0) cloudPay.get(0).setChoice(true);
        activity.cloudPayAdapter.setData(cloudPay);

        if (activity.memberInfo.getAssets() == null) {
            return;
        }
        String valueus = activity.memberInfo.getFigureurl();
        // The member day count decides the first card's text: above zero shows the end date, zero
        // or less the not-opened text.
        long memberDays = activity.memberInfo.getAssets().getMember();
        String memberEndTime = activity.memberInfo.getAssets().getMember_time();
        String playEndtime = activity.memberInfo.getAssets().getInfinite_time();
        String nicekname = activity.memberInfo.getNickname();

        List<VipBannerEntity> data = new ArrayList<>();
        String time = memberDays > 0 ? "会员有效期至：" + memberEndTime : "尚未开通普通会员";
        data.add(new VipBannerEntity(1, nicekname, valueus, time,
                ContextCompat.getDrawable(activity.getContext(), R.drawable.ic_vip_bottom_1),
                ContextCompat.getDrawable(activity.getContext(), com.base.R.drawable.bg_in_f9e6c7_to_bc9978_radius_15)));
        // The play card treats the string "0", compared ignoring case, as not opened; updateTabUi
        // uses the same test to choose between renew and open.
        time = "0".equalsIgnoreCase(playEndtime) ? "尚未开通畅玩会员" : "畅玩会员有效期至：" + playEndtime;
        data.add(new VipBannerEntity(2, nicekname, valueus, time,
                ContextCompat.getDrawable(activity.getContext(), R.drawable.ic_vip_bottom_2),
                ContextCompat.getDrawable(activity.getContext(), com.base.R.drawable.bg_in_ffe2c4_to_df935d_radius_15)));
        // The diamond card always shows the balance, whatever its value.
        time = "钻石余额：" + activity.memberInfo.getAssets().getDiamonds();
        data.add(new VipBannerEntity(3, nicekname, valueus, time,
                ContextCompat.getDrawable(activity.getContext(), R.drawable.ic_vip_bottom_3),
                ContextCompat.getDrawable(activity.getContext(), com.base.R.drawable.bg_in_d1e6ff_to_8fbcff_radius_15)));

        VipBannerAdapter vipBannerAdapter = new VipBannerAdapter();
        BannerViewPager<VipBannerEntity> bannerView = activity.banner;
        Lifecycle lifecycle = activity.getLifecycle();
        lifecycle.addObserver(bannerView);
        bannerView.lifecycle = lifecycle;
        // Banner style: transform type 8 with a minimum scale of 0.75, a 12dp margin between pages
        // and 12dp of each neighbour revealed; the indicator is hidden and auto-play is switched
        // off.
        bannerView.pageManager.getConfig().transformType = 8;
        bannerView.pageManager.getConfig().minScale = 0.75F;
        int pageMargin = DensityUtil.dp2px(activity.getContext(), 12.0F);
        bannerView.pageManager.config.pageMarginPx = pageMargin;
        int leftReveal = DensityUtil.dp2px(activity.getContext(), 12.0F);
        int rightReveal = DensityUtil.dp2px(activity.getContext(), 12.0F);
        bannerView.pageManager.getConfig().rightOffset = rightReveal;
        bannerView.pageManager.getConfig().leftOffset = leftReveal;
        bannerView.indicatorView.setVisibility(View.GONE);
        bannerView.pageManager.getConfig().autoPlay = false;
        if (bannerView.isAutoPlay()) {
            bannerView.pageManager.getConfig().infiniteLoop = true;
        }
        bannerView.bannerAdapter = vipBannerAdapter;

        // the banner is first created empty, the real pages are posted afterwards
        List emptyList = new ArrayList<>();
        BaseBannerAdapter bannerAdapter = bannerView.bannerAdapter;
        Objects.requireNonNull(bannerAdapter, "You must set adapter for BannerViewPager");
        bannerAdapter.items.clear();
        bannerAdapter.items.addAll(emptyList);
        List adapterData = bannerView.bannerAdapter.items;
        if (adapterData != null) {
            bannerView.refreshIndicator(adapterData);
            Objects.requireNonNull(bannerView.bannerAdapter, "You must set adapter for BannerViewPager");
            BannerConfig options = bannerView.pageManager.getConfig();
            int scrollDuration = options.scrollDuration;
            // A non-zero scrollDuration replaces ViewPager2's internal layout manager with a
            // ScrollDurationManger wrapping the old one. Since ViewPager2 keeps its own references
            // to that manager, reflection sets mRecyclerView on the old manager and repoints the
            // mLayoutManager fields of ViewPager2, its page-transformer adapter and its
            // scroll-event adapter at the new instance. A missing field or denied access is
            // printed and the remaining reflection steps are skipped.
            if (scrollDuration != 0) {
                ViewPager2 viewPager = bannerView.viewPager;
                // swap in a layout manager with a custom scroll duration and point ViewPager2's internals at it
                try {
                    // ViewPager2's first child is its internal RecyclerView; over-scroll glow is
                    // turned off on it.
                    RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        ScrollDurationManger manger = new ScrollDurationManger(viewPager, scrollDuration, layoutManager);
                        recyclerView.setLayoutManager(manger);
                        Field recyclerViewField = RecyclerView.LayoutManager.class.getDeclaredField("mRecyclerView");
                        recyclerViewField.setAccessible(true);
                        recyclerViewField.set(layoutManager, recyclerView);
                        Field layoutManagerField = ViewPager2.class.getDeclaredField("mLayoutManager");
                        layoutManagerField.setAccessible(true);
                        layoutManagerField.set(viewPager, manger);
                        Field transformerAdapterField = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
                        transformerAdapterField.setAccessible(true);
                        Object transformerAdapter = transformerAdapterField.get(viewPager);
                        if (transformerAdapter != null) {
                            Field field = transformerAdapter.getClass().getDeclaredField("mLayoutManager");
                            field.setAccessible(true);
                            field.set(transformerAdapter, manger);
                        }
                        Field scrollEventAdapterField = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
                        scrollEventAdapterField.setAccessible(true);
                        Object scrollEventAdapter = scrollEventAdapterField.get(viewPager);
                        if (scrollEventAdapter != null) {
                            Field field = scrollEventAdapter.getClass().getDeclaredField("mLayoutManager");
                            field.setAccessible(true);
                            field.set(scrollEventAdapter, manger);
                        }
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // The pager restarts at position 0, and the adapter takes the loop setting from the
            // config before it is attached.
            bannerView.currentPosition = 0;
            BaseBannerAdapter pagerAdapter = bannerView.bannerAdapter;
            pagerAdapter.infiniteLoop = options.infiniteLoop;
            bannerView.viewPager.setAdapter(pagerAdapter);
            if (bannerView.isCanLoop()) {
                // When looping, the start item is the largest multiple of the page count not above
                // 500, so it lands on page 0 with room to scroll both ways; with 3 pages, 500 -
                // 500 % 3 = 500 - 2 = 498.
                bannerView.viewPager.setCurrentItem(500 - 500 % adapterData.size(), false);
            }
            // Removing the shared callback before adding it keeps it from being registered twice
            // if this setup runs again.
            bannerView.viewPager.unregisterOnPageChangeCallback(bannerView.onPageChangeCallback);
            bannerView.viewPager.registerOnPageChangeCallback(bannerView.onPageChangeCallback);
            bannerView.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            bannerView.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
            int rightRevealWidth = options.rightOffset;
            int leftRevealWidth = options.leftOffset;
            // Side padding reveals the neighbour pages: each side gets its offset plus the page
            // margin, clamped at zero, here 12dp + 12dp in pixels, and clipToPadding false lets
            // neighbours draw into it. The branch is skipped only when both offsets equal -1000.
            if (leftRevealWidth != -1000 || rightRevealWidth != -1000) {
                RecyclerView recyclerView = (RecyclerView) bannerView.viewPager.getChildAt(0);
                int margin = options.pageMarginPx;
                int rightPadding = rightRevealWidth + margin;
                int leftPadding = margin + leftRevealWidth;
                recyclerView.setPadding(leftPadding < 0 ? 0 : leftPadding, 0, rightPadding < 0 ? 0 : rightPadding, 0);
                recyclerView.setClipToPadding(false);
            }
            BannerPageManager manager = bannerView.pageManager;
            // The previous margin transformer is removed before a new one is added, so repeated
            // setup does not stack margins.
            MarginPageTransformer oldTransformer = manager.marginTransformer;
            if (oldTransformer != null) {
                manager.transformers.removeTransformer(oldTransformer);
            }
            int transformerMargin = manager.config.pageMarginPx;
            MarginPageTransformer transformer = manager.marginTransformer = new MarginPageTransformer(transformerMargin);
            manager.transformers.addTransformer(transformer);
            int pageStyle = options.transformType;
            float pageScale = bannerView.pageManager.getConfig().minScale;
            // Types 4 and 8 call applyTransformer with true and false respectively plus the
            // minimum scale; any other type adds no scaling transformer.
            if (pageStyle == 4) {
                bannerView.pageManager.applyTransformer(true, pageScale);
            } else if (pageStyle == 8) {
                bannerView.pageManager.applyTransformer(false, pageScale);
            }
            bannerView.startLoop();
            int roundRadius = bannerView.pageManager.getConfig().roundRadius;
            // Rounded corners are clipped only when the config's radius is positive.
            if (roundRadius > 0) {
                bannerView.setClipToOutline(true);
                bannerView.setOutlineProvider(new RoundOutlineProvider(roundRadius));
            }
        }
        // The cards are posted to run after this setup; then the start tab is selected and the
        // page listener installed, so swiping keeps currentTab and the tab UI in step.
        activity.banner.post(new BannerDataUpdater(activity.banner, data));
        activity.banner.setCurrentItem(activity.currentTab, false);
        activity.banner.pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                activity.currentTab = position;
                activity.updateTabUi();
            }
        };
    }

    /**
     * 更新tab页显示
     */
    public final void updateTabUi() {

        // Rebuilds tips, privilege text, button label and grid visibility for currentTab. Hidden
        // grids use INVISIBLE, keeping their space, while only the diamond tab removes the rights
        // block with GONE.
        if (currentTab == 0) {//会员中心
            ll_rights.setVisibility(View.VISIBLE);
            MemberBuyEntity.Member s = getSelectedMember();
            if (s == null) {
                tv_tips.setText("尊享会员特权，充的越多越便宜，不会自动续费");
            } else {
                // A selected member option fills the memberIntro string with term, give and ntime
                // / 60 as text; ntime 600 becomes "10", and integer division drops any remainder.
                int term = s.getTerm();
                long give = s.getGive();
                long ntime = s.getNtime();
                tv_tips.setText(getString(R.string.memberIntro, term + "", give + "", (ntime / 60) + ""));
            }
            // The label reads renew when member days exceed zero; a null memberInfo or assets
            // throws here and the catch falls back to the open label.
            try {
                tv_button.setText(memberInfo.getAssets().getMember()>0 ? "立即续费" : "立即开通");
            }catch (Exception e){
                tv_button.setText("立即开通");
            }
            tv_privilege.setText(getString(R.string.text_member_rights));
            rv_item1.setVisibility(View.VISIBLE);
            rv_item2.setVisibility(View.INVISIBLE);
            rv_item3.setVisibility(View.INVISIBLE);
        } else if (1 == currentTab) {//畅玩专区
            tv_tips.setText("尊享会员特权+不限时长云游戏，不会自动续费");
            ll_rights.setVisibility(View.VISIBLE);
            tv_privilege.setText(getString(R.string.text_play_rights));
            // Renew is shown only when assets are loaded and the play end time is not "0",
            // matching the banner card's text.
            if (memberInfo != null && memberInfo.getAssets() != null
                    && !"0".equalsIgnoreCase(memberInfo.getAssets().getInfinite_time()))
                tv_button.setText("立即续费");
            else
                tv_button.setText("立即开通");
            rv_item1.setVisibility(View.INVISIBLE);
            rv_item3.setVisibility(View.INVISIBLE);
            rv_item2.setVisibility(View.VISIBLE);
        } else {
            tv_tips.setText("钻石可用于云游戏和游戏商城，云游戏会员24钻石/小时，非会员36钻石/小时");
            ll_rights.setVisibility(View.GONE);
            tv_privilege.setText(getString(R.string.text_charging_rules));
            tv_button.setText("立即充值");
            rv_item1.setVisibility(View.INVISIBLE);
            rv_item2.setVisibility(View.INVISIBLE);
            rv_item3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取已选会员
     */
    public final MemberBuyEntity.Member getSelectedMember() {
        //会员中心
        List<MemberBuyEntity.Member> member = memberAdapter.getData();
        // Returns the first marked member option, or null when the list is missing, empty or has
        // nothing marked; updateTabUi falls back to generic tips and onClick returns on null.
        if (member == null || member.size() == 0) return null;
        for (int i = 0; i < member.size(); i++) {
            MemberBuyEntity.Member info = member.get(i);
            if (info.isChoice()) {
                return info;
            }
        }
        return null;
    }

    /**
     * The agreement link opens the member protocol page. The buy button takes the marked option
     * from the grid matching currentTab and passes its id and price to createOrder, or returns
     * silently if nothing is marked. Each branch either overwrites the default id 1 and price 0.0
     * or returns, so those defaults never reach createOrder.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == tv_privacy) {
            CommonBrowserActivity.start(getContext(), "会员用户协议", Constant.MemberProtocol);
        } else if (v == tv_button) {//开通
            int id = 1;
            double price = 0.0;
            String title = "";
            if (currentTab == 0) {//会员中心
                MemberBuyEntity.Member s = getSelectedMember();
                if (s == null) return;
                id = s.getId();
                price = s.getPrice();
                title = s.getTitle();
            } else if (1 == currentTab) {//畅玩专区
                List<MemberBuyEntity.Infinite> infinites = infiniteAdapter.getData();
                MemberBuyEntity.Infinite sot = null;
                if (infinites != null && infinites.size() != 0) {
                    for (int i = 0; i < infinites.size(); i++) {
                        MemberBuyEntity.Infinite info = infinites.get(i);
                        if (info.isChoice()) {
                            sot = info;
                            break;
                        }
                    }
                }
                if (sot == null) return;
                id = sot.getId();
                price = sot.getPrice();
                title = sot.getTitle();
            } else {
                List<MemberBuyEntity.CloudPay> data = cloudPayAdapter.getData();
                MemberBuyEntity.CloudPay sot = null;
                if (data != null && data.size() != 0) {
                    for (int i = 0; i < data.size(); i++) {
                        MemberBuyEntity.CloudPay info = data.get(i);
                        if (info.isChoice()) {
                            sot = info;
                            break;
                        }
                    }
                }
                if (sot == null) return;
                id = sot.getId();
                price = sot.getPrice();
                title = sot.getTitle();
            }
            createOrder(id, price);
        }
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public boolean isStatusBarDarkFont() {
        // 返回真表示白底黑字
        return false;
    }

    @Override
    public void success(int payType) {
        // Reports the stored order number first, then reloads member info with isAfterPay true,
        // which may notify the caller and close the screen.
        Logger.d("支付方式: " + payType);
        sendPayCallback();
        requestMemberInfo(true);
    }

    @Override
    public void cancel(int payType) {
        // A cancelled payment is only logged; the screen stays open and no order is reported.
        Logger.d("支付取消: " + payType);
    }

    @Override
    public void failed(int payType, int errCode, String info) {
        // Shows a generic failure toast; errCode and info are not displayed to the user.
        toast("支付失败");
    }

    /**
     * 支付回调
     */
    public final void sendPayCallback() {
        // Posts the order number as JSON under "orderno" to the pay callback endpoint; both the
        // reply and any failure are only logged.
        Map<String, Object> map = new HashMap<>();
        map.put("orderno", orderNo);
        EasyHttp.post(MemberCenterActivity.this).api(YdnApi.payCallback).json(map).request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onFail(Exception e) {
                Logger.d(e.getMessage());
            }

            @Override
            public void onSucceed(Object result) {
                Logger.d(result.toString());
            }
        }));
    }

    public final void createOrder(int id, double price) {
        // Builds the order JSON of buy_id, price and type, where type is currentTab + 1, giving 1,
        // 2 or 3 for tabs 0, 1 and 2. Tabs 0 and 1 pass 101 and true to PayDialog, every other tab
        // 103 and false. The price is also passed as text, so 30.0 becomes "30.0".
        Map<String, Object> map = new HashMap<>();
        map.put("buy_id", id);
        map.put("price", price);
        map.put("type", 1 + currentTab);
        PayDialog d = new PayDialog(getContext(), JSON.toJSONString(map), currentTab <= 1 ? 101 : 103, price + "", currentTab <= 1);
        // The dialog hands back the order number through this listener for sendPayCallback to use
        // later; the payment outcome itself arrives through the PayCallback methods.
        d.listener = ono -> orderNo = ono;
        d.show();
    }
}

/*
 * Shows the account page: a logged-in or logged-out header, asset counts, a grid of menu items and
 * a list of recently played games. initData wires click handling and the two adapters once. Every
 * onResume then requests member data and the recently played list and rebuilds the menu items, so
 * the page is refreshed each time it comes back to the foreground. updateLoginState fills the
 * header from the memberInfo field and falls back to the logged-out look when anything in that
 * path fails. onClick routes each tappable view, and every route except the login prompt first
 * checks CommonDataHelper's login state, sending logged-out users to LoginActivity instead.
 */
package com.lormedex.ydn.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.R;
import com.base.https.EasyHttp;
import com.base.https.request.GetRequest;
import com.gyf.immersionbar.ImmersionBar;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.activity.BalanceActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.activity.MessageActivity;
import com.lormedex.ydn.ui.activity.PersonInfoActivity;
import com.lormedex.ydn.ui.activity.SetActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.ui.adapter.MineItemAdapter;
import com.lormedex.ydn.ui.adapter.RecentlyPlayedAdapter;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.HashMap;
import java.util.Map;

import app.status.StatusHost;
import app.ui.callback.MemberInfoCallback;
import app.ui.callback.MineItemClickListener;
import app.ui.callback.RecentlyPlayedCallback;
import app.ui.callback.RecentlyPlayedClickListener;
import app.ui.callback.RecentlyPlayedItemListener;
import app.util.text.TextHelper;
import androidx.core.content.ContextCompat;

public class MineFragment extends TitleBarFragment<MActivity> implements StatusHost {
    /**
     * These views are injected by MineFragment_ViewBinding; they are null until binding runs and
     * are set back to null by its unbind.
     */
    @BindView(2131231168)
    public ImageView iv_head;
    @BindView(2131231257)
    public LinearLayout ll_coin;
    @BindView(2131231265)
    public LinearLayout ll_diamond;
    @BindView(2131231247)
    public LinearLayout ll_balance;
    @BindView(2131231283)
    public LinearLayout ll_login_y;
    @BindView(2131231272)
    public LinearLayout ll_game;
    @BindView(2131231984)
    public TextView tv_login_n;
    @BindView(2131231571)
    public RelativeLayout rl_msg;
    @BindView(2131231573)
    public RelativeLayout rl_open_vip;
    @BindView(2131231891)
    public TextView tv_coin;
    @BindView(2131231918)
    public TextView tv_diamond;
    @BindView(2131231871)
    public CssTextView tv_balance;
    @BindView(2131232128)
    public TextView tv_vip;
    @BindView(2131232121)
    public TextView tv_user_id;
    @BindView(2131232004)
    public TextView tv_name;
    @BindView(2131231630)
    public WrapRecyclerView rv_game;
    @BindView(2131231635)
    public WrapRecyclerView rv_item;
    @BindView(2131231587)
    public RelativeLayout rl_set;
    /**
     * Read by updateLoginState and by the balance click; nothing in this class assigns it, so it
     * may still be null when either runs.
     */
    public MemberEntity memberInfo;
    public RecentlyPlayedAdapter recentlyPlayedAdapter;
    public MineItemAdapter mineItemAdapter;
    @BindView(2131232087)
    public TextView tv_surplus_time;

    @Override
    public int getLayoutId() {
        return com.lormedex.ydn.R.layout.fragment_mine_layout;
    }

    @Override
    public ImmersionBar getStatusBarConfig() {
        return ImmersionBar.with(this).statusBarColor(R.color.CF6F6F6).statusBarDarkFont(true);
    }

    @Override
    public void initData() {
        // All nine views here dispatch to this fragment's onClick, which tells them apart by
        // identity.
        setOnClickListener(rl_set, ll_login_y, iv_head, tv_login_n, rl_msg, ll_coin, ll_diamond, ll_balance, rl_open_vip);
        TextHelper.addGridDecoration(30, false, this.rv_item);
        // Menu items are laid out four per row, with the spacing of 30 added by the decoration
        // above.
        this.rv_item.setLayoutManager(new WGridLayoutManager(getContext(), 4));

        // Each adapter gets listener objects built around this fragment so item clicks can reach
        // it; stable IDs let the RecyclerView keep item views matched across data updates.
        mineItemAdapter = new MineItemAdapter(getContext());
        mineItemAdapter.listener = new MineItemClickListener(this);
        mineItemAdapter.setHasStableIds(true);
        this.rv_item.setAdapter(mineItemAdapter);
        recentlyPlayedAdapter = new RecentlyPlayedAdapter(getContext());
        recentlyPlayedAdapter.optionListener = new RecentlyPlayedClickListener(this);
        recentlyPlayedAdapter.itemCallback = new RecentlyPlayedItemListener(this);
        recentlyPlayedAdapter.setHasStableIds(true);
        this.rv_game.setAdapter(recentlyPlayedAdapter);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from login, settings or the VIP screens re-requests
        // member data; the reply goes to a MemberInfoCallback built around this fragment.
        super.onResume();
        ((GetRequest) EasyHttp.get(this).api(YdnApi.memberCenter))
                .request(new HttpCallback<>(new MemberInfoCallback(this)));
        //从接口获取玩过的游戏
        Map<String, Object> map = new HashMap<>();
        // Only the first page of up to 20 recently played games is requested; nothing here asks
        // for further pages.
        map.put("page", 1);
        map.put("limit", 20);
        EasyHttp.post(this).api(YdnApi.recentlyPlayed)
                .json(map)
                .request(new HttpCallback<>(new RecentlyPlayedCallback(this)));
        // Menu items are rebuilt on every resume, with the AppConfig.isShowAppStore() flag passed
        // in; this uses mineItemAdapter, so initData must have run first or this throws a
        // NullPointerException.
        mineItemAdapter.setData(CommonDataHelper.getInstance().getMineItemEntity(getContext(), AppConfig.isShowAppStore()));
    }

    @Override
    public StatusLayout getStatusLayout() {
        return null;
    }

    /**
     * Static, so the fragment is passed in. When isLogin is true, memberInfo, its assets and every
     * view used must be non-null; any null throws inside the try, and the catch shows the
     * logged-out header instead. The else branch and the catch null-check each view, so they do
     * not throw after unbind has cleared the fields.
     */
    public static void updateLoginState(MineFragment homeFra, boolean isLogin) {
        try {
            if (isLogin) {
                homeFra.tv_login_n.setVisibility(View.GONE);
                homeFra.ll_login_y.setVisibility(View.VISIBLE);
                long id = homeFra.memberInfo.getId();
                // For example, an id of 1024 shows "UID:1024".
                homeFra.tv_user_id.setText("UID:" + id);
                homeFra.memberInfo.getAutograph();
                String figureurl = homeFra.memberInfo.getFigureurl();
                String nickname = homeFra.memberInfo.getNickname();
                homeFra.tv_name.setText(nickname);
                MemberEntity.Assets assets = homeFra.memberInfo.getAssets();
                assets.getGive();
                //金币数
                long play_coin = assets.getPlay_coin();
                // Counts are shown by plain string concatenation, so 1500 appears as "1500" with
                // no digit grouping.
                homeFra.tv_coin.setText(play_coin + "");
                long diamonds = assets.getDiamonds();
                homeFra.tv_diamond.setText(diamonds + "");
                long member = assets.getMember();
                String infinite_time = homeFra.memberInfo.getAssets().getInfinite_time();
                // The join-membership label is used only when member is 0 or less and
                // infinite_time equals "0" ignoring case. Member 3, or member 0 with infinite_time
                // "12" or null, gets the renew label instead, since equalsIgnoreCase(null) returns
                // false.
                if (member <= 0 && "0".equalsIgnoreCase(infinite_time)) {
                    homeFra.tv_vip.setText("开通会员");
                } else {
                    homeFra.tv_vip.setText("立即续费");
                }

                //余额
                double balance = assets.getBalance();
                // Concatenating a double keeps its decimal form, so a balance of 5 shows "5.0" and
                // 12.5 shows "12.5".
                homeFra.tv_balance.setText(balance + "");
                assets.getMember_time();
                assets.getTerm();
                MemberEntity.Assets.Ntime ntime = assets.getNtime();
                // With no Ntime object the remaining night hours read as "0"; otherwise
                // getToterm's value is inserted unchanged between the two text parts.
                homeFra.tv_surplus_time.setText("夜间可用时长还剩 " + (ntime != null ? ntime.getToterm() : "0") + " 小时");
                assets.getDaily_task();
                //加载用户头像
                CoilHelper.Companion.get().loadImageCircle(homeFra.iv_head, figureurl,
                        ContextCompat.getDrawable(homeFra.getContext(), 2131165537),
                        ContextCompat.getDrawable(homeFra.getContext(), 2131165537));
            } else {
                // Logged out: show the login prompt, hide the profile block and reset the avatar
                // to the default drawable.
                if (homeFra.tv_login_n != null)
                    homeFra.tv_login_n.setVisibility(View.VISIBLE);
                if (homeFra.ll_login_y != null)
                    homeFra.ll_login_y.setVisibility(View.GONE);
                if (homeFra.iv_head != null)
                    homeFra.iv_head.setImageDrawable(ContextCompat.getDrawable(homeFra.getContext(), 2131165537));
            }
        } catch (Exception e) {
            // Reached when anything in the logged-in branch throws, such as a null memberInfo,
            // assets or view. Views updated before the exception keep their new text, and only
            // visibility and the avatar are reset.
            if (homeFra.tv_login_n != null)
                homeFra.tv_login_n.setVisibility(View.VISIBLE);
            if (homeFra.ll_login_y != null)
                homeFra.ll_login_y.setVisibility(View.GONE);
            if (homeFra.iv_head != null)
                homeFra.iv_head.setImageDrawable(ContextCompat.getDrawable(homeFra.getContext(), 2131165537));
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference against the bound fields; after unbind those fields are
        // null, so no branch matches.
        if (rl_set == v) {
            if (CommonDataHelper.getInstance().isLogin()) {
                Context context = getContext();
                Intent intent = new Intent(context, SetActivity.class);
                // starting from a non-Activity context needs a new task
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } else {
                // Every logged-out route goes through LoginActivity.start with the fragment's
                // context.
                LoginActivity.start(getContext());
            }
        } else if (ll_login_y == v) {
            if (CommonDataHelper.getInstance().isLogin()) {
                Context context = getContext();
                Intent intent = new Intent(context, PersonInfoActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } else {
                LoginActivity.start(getContext());
            }
        } else if (iv_head == v) {
            if (CommonDataHelper.getInstance().isLogin()) {
                Context context = getContext();
                Intent intent = new Intent(context, PersonInfoActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } else {
                LoginActivity.start(getContext());
            }
        } else if (tv_login_n == v) {
            // Opens login without checking state, because updateLoginState makes this prompt
            // visible only on its logged-out paths.
            LoginActivity.start(getContext());
        } else if (rl_msg == v) {
            if (CommonDataHelper.getInstance().isLogin()) {
                Context context = getContext();
                Intent intent = new Intent(context, MessageActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } else {
                LoginActivity.start(getContext());
            }
        } else if (ll_coin == v) {
            if (CommonDataHelper.getInstance().isLogin()) {
                // While logged in, coin taps only show a toast saying the task area is under
                // maintenance.
                toast("任务专区维护中，暂不可用");
            } else {
                LoginActivity.start(getContext());
            }
        } else if (ll_diamond == v) {
            if (CommonDataHelper.getInstance().isLogin()) {
                // Diamond and open-VIP taps both open VipCenterActivity with -1 as the second
                // argument; they differ only in the first argument, 2 here and 0 for rl_open_vip.
                VipCenterActivity.start(getContext(), 2, -1);
            } else {
                LoginActivity.start(getContext());
            }
        } else if (ll_balance == v) {
            if (CommonDataHelper.getInstance().isLogin()) {
                Context context = getContext();
                // The balance defaults to 0 when member data or its assets are missing, so
                // BalanceActivity always receives a "balance" double extra.
                double b = 0;
                if (memberInfo != null && memberInfo.getAssets() != null) {
                    b = memberInfo.getAssets().getBalance();
                }
                Intent intent = new Intent(context, BalanceActivity.class);
                intent.putExtra("balance", b);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } else {
                LoginActivity.start(getContext());
            }
        } else if (rl_open_vip == v) {
            if (CommonDataHelper.getInstance().isLogin()) {
                VipCenterActivity.start(getContext(), 0, -1);
            } else {
                LoginActivity.start(getContext());
            }
        }
    }
}

/*
 * Sets up the home screen: a collapsing header, a hot list, three ranked game lists, a cloud game
 * list and two entry tiles. initData builds one adapter per list, each with its own click
 * listener, and hides the banner areas. Each time the fragment resumes, onResume fetches the home
 * game data and the first page of cloud games, and the replies go to HomeDataCallback and
 * CloudGameListCallback, which are given this fragment. The two tiles open their screens only for
 * a logged-in user, and the login screen otherwise.
 */
package com.lormedex.ydn.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.gyf.immersionbar.ImmersionBar;
import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.BlindBoxActivity;
import com.lormedex.ydn.ui.activity.BossCenterActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.adapter.CloudRecommendAdapter;
import com.lormedex.ydn.ui.adapter.HomeHotAdapter;
import com.lormedex.ydn.widget.XCollapsingToolbarLayout;

import java.util.HashMap;
import java.util.Map;

import app.ui.adapter.item.HomeGameAdapter;
import app.ui.callback.CloudGameListCallback;
import app.ui.callback.CloudRecommendListener;
import app.ui.callback.HomeDataCallback;
import app.ui.callback.HomeGameClickListener;
import app.ui.callback.HomeGameOpenListener;
import app.ui.callback.HomeGameTapListener;
import app.ui.callback.HomeHotListener;

public class HHomeFragment extends TitleBarFragment<MActivity>
        implements XCollapsingToolbarLayout.CollapseCallback {
    /**
     * These adapters are public, so callback classes handed this fragment can reach each list's
     * adapter.
     */
    public HomeHotAdapter hotAdapter;
    public HomeGameAdapter rank1Adapter;
    public HomeGameAdapter rank2Adapter;
    public HomeGameAdapter rank3Adapter;
    public CloudRecommendAdapter recommendAdapter;

    @BindView(R.id.home_status_bar)
    public View home_status_bar;
    @BindView(2131231802)
    public XCollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.rv_hot)
    public WrapRecyclerView rv_hot;
    @BindView(R.id.banner_view)
    public Banner banner_view;
    @BindView(R.id.rv_rank1)
    public WrapRecyclerView rv_rank1;
    @BindView(R.id.rv_rank2)
    public WrapRecyclerView rv_rank2;
    @BindView(R.id.rv_rank3)
    public WrapRecyclerView rv_rank3;
    @BindView(R.id.rv_recommend)
    public WrapRecyclerView rv_recommend;
    @BindView(R.id.rl_vip_game)
    public RelativeLayout rl_vip_game;
    @BindView(R.id.rl_blind_box)
    public RelativeLayout rl_blind_box;
    @BindView(R.id.fl_default)
    public FrameLayout fl_default;//默认banner
    @BindView(R.id.banner_container)
    public View banner_container;//广告栏

    @Override
    public int getLayoutId() {
        return 2131427480;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void initData() {
        // The callback is set only when the layout was bound; this fragment then receives the
        // layout's collapse events.
        if (mCollapsingToolbarLayout != null) {
            mCollapsingToolbarLayout.collapseCallback = this;
        }
        // ImmersionBar.setTitleBar adjusts home_status_bar for the system status bar height, so
        // the header content starts below the status bar.
        ImmersionBar.setTitleBar(getActivity(), home_status_bar);
        //最热推荐
        hotAdapter = new HomeHotAdapter(getContext());
        hotAdapter.listener = new HomeHotListener(this);
        hotAdapter.setHasStableIds(true);
        rv_hot.setAdapter(hotAdapter);
        // The three rank lists share one adapter class, told apart by the second argument 0, 1 or
        // 2, and each list gets a different click listener.
        rank1Adapter = new HomeGameAdapter(getContext(), 0);
        rank1Adapter.itemClickListener = new HomeGameClickListener(this);
        rank2Adapter = new HomeGameAdapter(getContext(), 1);
        rank2Adapter.itemClickListener = new HomeGameTapListener(this);
        rank3Adapter = new HomeGameAdapter(getContext(), 2);
        rank3Adapter.itemClickListener = new HomeGameOpenListener(this);
        // setHasStableIds must come before setAdapter, because RecyclerView refuses the change
        // once the adapter has observers.
        rank1Adapter.setHasStableIds(true);
        rv_rank1.setAdapter(rank1Adapter);
        rank2Adapter.setHasStableIds(true);
        rv_rank2.setAdapter(rank2Adapter);
        rank3Adapter.setHasStableIds(true);
        rv_rank3.setAdapter(rank3Adapter);
        recommendAdapter = new CloudRecommendAdapter(getContext());
        recommendAdapter.onItemClickListener = new CloudRecommendListener(this);
        recommendAdapter.setHasStableIds(true);
        rv_recommend.setAdapter(recommendAdapter);
        //添加监听
        setOnClickListener(rl_blind_box, rl_vip_game);
        //隐藏广告
        if (banner_container != null) banner_container.setVisibility(View.GONE);
        // Each banner view is null-checked and then hidden, so none of the three banner areas
        // shows.
        if (banner_view != null) banner_view.setVisibility(View.GONE);

        if (fl_default != null) fl_default.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == rl_blind_box) {
            if (CommonDataHelper.getInstance().isLogin()) {
                Context context = getContext();
                Intent intent = new Intent(context, BlindBoxActivity.class);
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } else {
                LoginActivity.start(getContext());
            }

        } else if (v == rl_vip_game) {
            if (CommonDataHelper.getInstance().isLogin()) {
                BossCenterActivity.start(getContext(), true);
            } else {
                LoginActivity.start(getContext());
            }
        }
    }

    @Override
    public void onResume() {
        // Because the requests run in onResume, the lists are fetched again each time the fragment
        // comes back to the front, not only once.
        super.onResume();
        //获取首页游戏
        EasyHttp.get(this)
                .api(YdnApi.gameIdentification)
                .request(new HttpCallback<>(new HomeDataCallback(this)));

        // Asks for page 1 with limit 5, which is at most the first five cloud games.
        Map<String, Object> json = new HashMap<>();
        json.put("page", 1);
        json.put("limit", 5);
        EasyHttp.post(this).api(YdnApi.cloudGameList).json(json).request(new HttpCallback<>(new CloudGameListCallback(this)));
    }

}

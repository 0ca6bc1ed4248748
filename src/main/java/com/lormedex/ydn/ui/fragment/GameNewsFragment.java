/*
 * Shows a banner, a short ranking list and a game center list, each loaded by its own POST when
 * initData runs. Both adapters are created and attached before the requests go out. Each response
 * is handed to a listener class that receives this fragment. Two "more" links open either the
 * ranking activity or the all-games activity.
 */
package com.lormedex.ydn.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.ui.activity.AllGameActivity;
import com.lormedex.ydn.ui.activity.RankHotActivity;
import com.lormedex.ydn.ui.adapter.GameCenterAdapter;
import com.lormedex.ydn.ui.adapter.GameRankingAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.HashMap;
import java.util.Map;

import app.status.StatusHost;
import app.ui.callback.GameCenterClickListener;
import app.ui.callback.GameCenterListListener;
import app.ui.callback.GameNewsBannerHttpListener;
import app.ui.callback.GameRankingItemListener;
import app.ui.callback.GameRankingListener;

public class GameNewsFragment extends TitleBarFragment<MActivity> implements StatusHost {

    /**
     * Feeds rv_all. Its item clicks go to a GameCenterClickListener built with this fragment.
     */
    public GameCenterAdapter centerAdapter;
    /** 排行榜 */
    public GameRankingAdapter rankingAdapter;

    @BindView(R.id.banner_view)
    public Banner banner_view;
    @BindView(R.id.rv_hot)
    public WrapRecyclerView rv_hot;
    @BindView(R.id.rv_all)
    public WrapRecyclerView rv_all;
    @BindView(R.id.tv_more_all)
    public TextView tv_more_all;
    @BindView(R.id.tv_more_hot)
    public TextView tv_more_hot;

    @Override
    public int getLayoutId() {
        return 2131427486;
    }

    @Override
    public void initData() {
        getBundle().getInt("menu_id", 0);
        // Both "more" links are routed to this fragment's onClick.
        setOnClickListener(tv_more_all, tv_more_hot);

        rankingAdapter = new GameRankingAdapter(getContext());
        // Ranking item taps go to a GameRankingItemListener built with this fragment. The adapter
        // is shown in rv_hot.
        rankingAdapter.callback = new GameRankingItemListener(this);

        rankingAdapter.setHasStableIds(true);
        rv_hot.setAdapter(rankingAdapter);
        rv_all.setLayoutManager(new WLinearLayoutManager(getContext(), 1, false));
        centerAdapter = new GameCenterAdapter(getContext());
        centerAdapter.listener = new GameCenterClickListener(this);

        // As with the ranking adapter, stable ids are enabled before setAdapter, because
        // RecyclerView forbids changing them once the adapter has observers.
        centerAdapter.setHasStableIds(true);
        rv_all.setAdapter(centerAdapter);
        //加载店铺banner数据
        String bannerUrl = YdnApi.storeData + "1";
        // Store data of type 1 is the banner list, the same request GameHotFragment.loadStoreData
        // sends for type 1. Here the result goes to a GameNewsBannerHttpListener.
        EasyHttp.post(this).api(bannerUrl).request(new HttpCallback<Object>(new GameNewsBannerHttpListener(this)));
        // 游戏排行列表
        Map<String, Object> maps = new HashMap<>();
        // Asks for at most 5 ranking entries with order_type 3, sent as a JSON body.
        maps.put("limit", 5);
        maps.put("order_type", 3);
        EasyHttp.post(this).api(YdnApi.gameRanking).json(maps).request(new HttpCallback<Object>(new GameRankingListener(this)));

        // 游戏中心数据列表
        Map<String, Object> centerMaps = new HashMap<>();
        // Requests only the first page of up to 15 game center entries. No later pages are
        // requested here.
        centerMaps.put("page", 1);
        centerMaps.put("limit", 15);
        centerMaps.put("type ", 2);
        EasyHttp.post(this).api(YdnApi.gameCenter).json(centerMaps).request(new HttpCallback<Object>(new GameCenterListListener(this)));
    }

    @Override
    public void onClick(View v) {
        // Both branches follow the same launch pattern and differ only in the target activity.
        if (v == tv_more_hot) {
            Context context = getContext();
            Intent intent = new Intent(context, RankHotActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is
            // not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (tv_more_all == v) {
            Context context = getContext();
            Intent intent = new Intent(context, AllGameActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return null;
    }
}

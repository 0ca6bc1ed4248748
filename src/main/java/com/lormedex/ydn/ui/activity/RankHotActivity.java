/*
 * Shows a game ranking ordered by heat in a refreshable list, with a status layout for its empty
 * and error states. initData sets up the adapter, turns off load-more on the refresh layout and
 * starts the first load. onRefresh and onLoadMore adjust currentPage and call loadRanking with a
 * flag naming the kind of load. loadRanking fetches up to 50 ranked games in one request. Its
 * callback fills or replaces the adapter and finishes the matching spinner, or shows the
 * network-error state with a retry listener.
 */
package com.lormedex.ydn.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.base.https.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.GameRankingEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.GameRankingAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.HashMap;
import java.util.List;

import app.status.StatusHost;
import app.status.StatusLayoutHelper;
import app.ui.listener.RankHotPageClickListener;
import app.ui.listener.RankHotTabClick;
import app.ui.listener.RankingItemClickListener;
import app.util.text.TextHelper;

/**
 * 游戏热度排行
 */
public class RankHotActivity extends MActivity implements OnRefreshLoadMoreListener, StatusHost {
    public static final int DEFAULT_FLAG;
    public GameRankingAdapter rankAdapter;
    /**
     * Kept in step with the swipe callbacks and stepped back on failed or empty load-mores. The
     * request below sends no page number, so this value does not reach the server.
     */
    public int          currentPage = 1;// 当前页码
    @BindView(2131231611)
    public WrapRecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.status_layout)
    public StatusLayout       statusLayout;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public int getLayoutId() {
        return 2131427388;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page count. A successful reply replaces the adapter contents.
        currentPage = 1;
        loadRanking(2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request and lowered again if the load-more fails or comes back empty.
        currentPage++;
        loadRanking(3);
    }

    @Override
    public void initData() {
        rankAdapter = new GameRankingAdapter(this.getContext());
        // Item clicks go to a RankingItemClickListener built around this activity.
        rankAdapter.callback = new RankingItemClickListener(this);
        rankAdapter.setHasStableIds(true);
        recyclerView.setAdapter(rankAdapter);
        // The listener for both gestures is registered first. The next line then turns load-more
        // off, so pulls reach onRefresh and the layout does not offer load-more.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        loadRanking(1);
    }

    // flag: 1 first load, 2 refresh, 3 load more
    public final void loadRanking(final int flag) {
        // Asks for at most 50 games with order_type 3. Without a page field, a refresh and a first
        // load send the same body.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("limit", 50);
        hashMap.put("order_type", 3);
        //请求游戏列表
        PostRequest gamesRequest = EasyHttp.post(this).api(YdnApi.gameRanking);
        gamesRequest.json(hashMap);
        //请求数据
        gamesRequest.request(new HttpCallback<>(new OnHttpListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSucceed(Object o) {
                com.alibaba.fastjson.JSONObject jsonObject = TextHelper.parseJsonObject(o);
                int code = jsonObject.getIntValue("code");
                jsonObject.getString("msg");
                if (code == 0) {
                    // The ranking array is read straight from data, with no list wrapper. A null
                    // or empty result is checked in every branch.
                    List<GameRankingEntity> entities = JSON.parseArray(jsonObject.getString("data"), GameRankingEntity.class);
                    if (flag == 1) {
                        if (entities == null || entities.size() == 0) {
                            hideStatus();
                        } else {
                            rankAdapter.setData(entities);
                            if (statusLayout.isShow()) {
                                statusLayout.hide();
                            }
                        }
                    } else if (flag == 2) {
                        if (entities == null || entities.size() == 0) {
                            // An empty refresh clears the old ranking before showing the no-data
                            // state.
                            rankAdapter.clearData();
                            hideStatus();
                        } else {
                            rankAdapter.setData(entities);
                            if (statusLayout != null && statusLayout.isShow()) {
                                statusLayout.hide();
                            }
                        }
                        if (mRefreshLayout != null) {
                            // Stops the refresh spinner in both outcomes of a refresh.
                            mRefreshLayout.finishRefresh();
                        }
                    } else {
                        if (entities == null || entities.size() == 0) {
                            // An empty load-more undoes the page step and moves the layout to its
                            // no-more-data state.
                            currentPage--;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            rankAdapter.addData(entities);
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                } else {
                    // A non-zero code stops the matching spinner and rolls back a load-more page.
                    // No toast is shown on this path.
                    if (flag == 2) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                    } else if (flag == 3) {
                        currentPage--;
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                    // Listener used for a rejected reply. The network-failure path uses
                    // RankHotPageClickListener, and neither listener is given the flag.
                    setRetryListener(new RankHotTabClick(RankHotActivity.this));
                }
            }

            @Override
            public void onFail(Exception e) {
                if (flag == 2) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                    }
                } else if (flag == 3) {
                    // A failed load-more gives its page back, the same as an empty one.
                    currentPage--;
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                setRetryListener(new RankHotPageClickListener(RankHotActivity.this));
                toast(e.getMessage());
            }
        }));
    }

    @Override
    public void setStatusBackground(int drawableId) {
        // Shows the no-data hint with the given drawable resource.
        StatusLayoutHelper.showNoDataHint(this, drawableId);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        // Shows StatusLayoutHelper's network-error state wired to the given retry listener.
        StatusLayoutHelper.showNetworkError(this, listener);
    }

    @Override
    public void hideStatus() {
        // Shows StatusLayoutHelper's no-data state after an empty first load or refresh.
        StatusLayoutHelper.showNoData(this);
    }

    @Override
    public void showLayout(int layoutStatus, int hintMessage, View.OnClickListener clickListener) {
        // Generic pass-through that shows any status with a hint message and click listener.
        StatusLayoutHelper.showStatus(this, layoutStatus, hintMessage, clickListener);
    }
}

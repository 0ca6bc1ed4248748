/*
 * Shows the games the user recently took part in, as a three-column grid with pull-to-refresh and
 * a status layout. initData sets up the grid and adapter, routes refresh to a separate listener
 * object, disables load-more and starts the first load. loadRecentlyPlayed posts the page to the
 * server. Inside one try block, its callback parses the reply, then fills, replaces or extends the
 * adapter according to the flag and finishes the matching spinner. A rejected reply or a network
 * failure shows the network-error state with a retry listener. A parsing or processing error only
 * stops the spinner, rolls back a load-more page and shows a toast.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.https.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.RecentlyPlayedEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.adapter.RecentlyPlayedAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.HashMap;
import java.util.List;

import app.status.StatusHost;
import app.status.StatusLayoutHelper;
import app.ui.listener.RecentlyPlayedClickListener;
import app.ui.listener.RecentlyPlayedRetryListener;
import app.ui.listener.RecentlyPlayedItemClickListener;
import app.ui.listener.RecentlyPlayedRefreshListener;
import app.util.text.TextHelper;

/**
 * 最近参与
 */
public class RecentlyPlayedActivity extends MActivity implements StatusHost, OnRefreshLoadMoreListener {

    public static final int DEFAULT_FLAG;
    public RecentlyPlayedAdapter recentlyPlayedAdapter;
    /**
     * Sent as "page" with every request. It is reset by onRefresh, raised by onLoadMore, and
     * lowered again by each failed, empty or erroring load-more.
     */
    public int currentPage = 1; //当前页码
    @BindView(R.id.recycleview)
    public WrapRecyclerView recycleview;
    @BindView(R.id.smartrefresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recently_played;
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
        // Restarts at page 1, but initData later points the layout's refresh gesture at another
        // listener, so pulls do not come here directly.
        currentPage = 1;
        loadRecentlyPlayed(2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request and lowered again on any failure path.
        currentPage += 1;
        loadRecentlyPlayed(3);
    }


    @Override
    public void initData() {
        // Registers this activity for both gestures. The refresh half is replaced a few lines
        // below.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        recentlyPlayedAdapter = new RecentlyPlayedAdapter(this.getContext());
        // Item clicks go to a RecentlyPlayedItemClickListener built around this activity.
        recentlyPlayedAdapter.itemCallback = new RecentlyPlayedItemClickListener(this);
        TextHelper.addGridDecoration(30, false, recycleview);
        // Items are laid out three per row.
        recycleview.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        recentlyPlayedAdapter.setHasStableIds(true);
        recycleview.setAdapter(recentlyPlayedAdapter);
        // Replaces only the refresh listener set above, so refresh gestures go to
        // RecentlyPlayedRefreshListener while load-more would still come to this activity.
        mRefreshLayout.setOnRefreshListener(new RecentlyPlayedRefreshListener(this));
        // Load-more is switched off, so onLoadMore is not triggered by the layout's gesture.
        mRefreshLayout.setEnableLoadMore(false);
        loadRecentlyPlayed(1);
    }

    // flag: 1 first load, 2 refresh, 3 load more
    public final void loadRecentlyPlayed(final int flag) {
        // The body is JSON holding the current page and a page size of 20.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", currentPage);
        hashMap.put("limit", 20);
        PostRequest postRequest = EasyHttp.post(this).api(YdnApi.recentlyPlayed);
        postRequest.json(hashMap);
        //请求
        postRequest.request(new HttpCallback<>(new OnHttpListener() {
            @Override
            public void onSucceed(Object o) {
                // Logs the raw reply before any parsing.
                Logger.d(o.toString());
                // Parsing and every adapter update share one try block, so a malformed reply or a
                // missing field ends in the catch block below instead of escaping the callback.
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(o.toString());
                    // getInteger returns a boxed value. A missing code unboxes null and throws,
                    // which lands in the catch block.
                    int code = jsonObject.getInteger("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        //如果是刷新操作，先清除已有数据
                        com.alibaba.fastjson.JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        // Items come from data.list. A null list is treated the same as an empty
                        // one.
                        List<RecentlyPlayedEntity> entities = JSON.parseArray(jsonObject2.getString("list"), RecentlyPlayedEntity.class);
                        if (flag == 1) {
                            // The first load clears the adapter too, so flags 1 and 2 differ only
                            // in the refresh spinner being finished for flag 2.
                            recentlyPlayedAdapter.clearData();
                            if (entities == null || entities.size() == 0) {
                                // An empty result shows the no-data hint with a specific drawable
                                // instead of the plain no-data state.
                                setStatusBackground(2131755223);
                            } else {
                                recentlyPlayedAdapter.setData(entities);
                                if (statusLayout.isShow()) {
                                    statusLayout.hide();
                                }
                            }
                        } else if (flag == 2) {
                            recentlyPlayedAdapter.clearData();
                            if (entities == null || entities.size() == 0) {
                                setStatusBackground(2131755223);
                            } else {
                                recentlyPlayedAdapter.setData(entities);
                                if (statusLayout != null && statusLayout.isShow()) {
                                    statusLayout.hide();
                                }
                            }
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishRefresh();
                        } else {
                            if (entities == null || entities.size() == 0) {
                                // Empty page: undo the page step and mark the layout as having no
                                // more data.
                                currentPage--;
                                if (mRefreshLayout != null)
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // Appends the page after the existing grid items.
                                recentlyPlayedAdapter.addData(entities);
                                if (mRefreshLayout != null)
                                    mRefreshLayout.finishLoadMore();
                            }
                        }
                    } else {
                        // A non-zero code stops the matching spinner and rolls back a load-more
                        // page before the error state and the server's msg are shown.
                        if (flag == 2) {
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishRefresh();
                        } else if (flag == 3) {
                            currentPage--;
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishLoadMore();
                        }
                        // The retry listener receives this activity and the flag.
                        setRetryListener(new RecentlyPlayedRetryListener(RecentlyPlayedActivity.this, flag));
                        toast(msg);
                    }
                } catch (Exception ex) {
                    // The exception path stops spinners and rolls back the page like the other
                    // failures, but sets no retry listener, so the status layout keeps its current
                    // state.
                    if (flag == 2) {
                        if (mRefreshLayout != null)
                            mRefreshLayout.finishRefresh();
                    } else if (flag == 3) {
                        currentPage--;
                        if (mRefreshLayout != null)
                            mRefreshLayout.finishLoadMore();
                    }
                    toast("数据加载异常");
                    // The stack trace goes to the log after the generic toast.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFail(Exception e) {
                // A network failure toasts the exception message, then stops the spinner and
                // undoes a load-more page.
                toast(e.getMessage());
                if (flag == 2) {
                    if (mRefreshLayout != null)
                        mRefreshLayout.finishRefresh();
                } else if (flag == 3) {
                    currentPage--;
                    if (mRefreshLayout != null)
                        mRefreshLayout.finishLoadMore();
                }
                // The network-failure retry uses a different listener class from a rejected reply,
                // and it also receives the flag.
                setRetryListener(new RecentlyPlayedClickListener(RecentlyPlayedActivity.this, flag));
            }
        }));
    }

    @Override
    public void setStatusBackground(int drawableId) {
        // Shows the no-data hint with the given drawable. Empty first loads and refreshes come
        // here.
        StatusLayoutHelper.showNoDataHint(this, drawableId);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        // Shows StatusLayoutHelper's network-error state wired to the given retry listener.
        StatusLayoutHelper.showNetworkError(this, listener);
    }

    @Override
    public void hideStatus() {
        // Shows StatusLayoutHelper's no-data state. Nothing in loadRecentlyPlayed calls it.
        StatusLayoutHelper.showNoData(this);
    }

    @Override
    public void showLayout(int layoutStatus, int hintMessage, View.OnClickListener clickListener) {
        // Generic pass-through that shows any status with a hint message and click listener.
        StatusLayoutHelper.showStatus(this, layoutStatus, hintMessage, clickListener);
    }

}

/*
 * Shows the signed-in user's own posts as a paged list with pull-to-refresh and load-more, and
 * switches a status layout between its empty, error and content states. initData builds the
 * adapter and starts the first load. The two swipe callbacks move current_page and call loadPosts
 * with a flag saying which kind of load it is. loadPosts posts the page to the server, and its
 * callback fills, replaces or extends the adapter based on that flag, then finishes the matching
 * spinner. Failed or empty load-mores undo the page step. Errors go through setRetryListener,
 * which shows the network-error state with a retry listener.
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
import com.lormedex.ydn.entity.CircleEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.PostsAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.HashMap;
import java.util.List;

import app.status.StatusHost;
import app.status.StatusLayoutHelper;
import app.ui.listener.PostsMineClickListener;
import app.ui.listener.PostsMineItemClickListener;
import app.util.text.TextHelper;

/**
 * 我的帖子
 */
public class PostsMineActivity extends MActivity implements OnRefreshLoadMoreListener, StatusHost, PostsAdapter.PostsCallback {

    public static final int DEFAULT_FLAG;
    /**
     * Only initData creates this adapter, and every success branch in loadPosts writes into it, so
     * no load may start before initData has run.
     */
    public PostsAdapter        postsAdapter;
    /**
     * One-based page number sent as "page". onRefresh resets it and onLoadMore raises it before
     * the request. Each failed or empty load-more lowers it again. For example, after page 2 a
     * load-more asks for 3, and an empty reply brings it back to 2, so the next load-more asks for
     * 3 again.
     */
    public int                 current_page     = 1;
    @BindView(R.id.rv_circle)
    public WrapRecyclerView            rv_circle;
    @BindView(R.id.smartrefresh)
    public SmartRefreshLayout           mRefreshLayout;
    @BindView(R.id.status_layout)
    public StatusLayout                statusLayout;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_mine;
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
        // Starts over at page 1. On success, flag 2 replaces the adapter contents instead of
        // appending to them.
        current_page = 1;
        loadPosts(2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request so the body carries the new value.
        current_page += 1;
        loadPosts(3);
    }

    @Override
    public void initData() {
        // Sends both pull-to-refresh and load-more gestures to onRefresh and onLoadMore on this
        // activity.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        postsAdapter = new PostsAdapter(getContext());
        // The adapter reports back through the PostsCallback that this activity implements.
        postsAdapter.callback = this;
        postsAdapter.setHasStableIds(true);
        rv_circle.setAdapter(postsAdapter);
        // First load: no spinner is running yet, so none of the flag 1 branches finish one.
        loadPosts(1);
    }

    // flag: 1 first load, 2 refresh, 3 load more
    public final void loadPosts(final int flag) {
        // The body is JSON holding the current page and a fixed page size of 20. The flag is
        // captured by the callback and picks the success and failure handling below.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", current_page);
        hashMap.put("limit", 20);
        PostRequest postRequest = EasyHttp.post(this).api(YdnApi.userPostList);
        postRequest.json(hashMap);
        //请求
        postRequest.request(new HttpCallback<>(new OnHttpListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSucceed(Object o) {
                // Only code 0 counts as success. Any other code goes to the error branch, which
                // toasts the server's msg.
                com.alibaba.fastjson.JSONObject jsonObject = TextHelper.parseJsonObject(o);
                int code = jsonObject.getIntValue("code");
                String msg = jsonObject.getString("msg");
                if (code == 0) {
                    com.alibaba.fastjson.JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                    // Items are read from data.list. A missing list can come back as null from
                    // fastjson, so each branch treats null and empty alike.
                    List<CircleEntity> list = JSON.parseArray(jsonObject2.getString("list"), CircleEntity.class);
                    if (flag == 1) {
                        if (list == null || list.size() == 0) {
                            // A first load with nothing to show leaves the adapter empty and shows
                            // the no-data state.
                            hideStatus();
                        } else {
                            postsAdapter.setData(list);
                            if (statusLayout.isShow())
                                statusLayout.hide();
                        }
                    } else if (flag == 2) {
                        if (list == null || list.size() == 0) {
                            // An empty refresh drops the rows shown before, so stale posts do not
                            // stay under the no-data state.
                            postsAdapter.clearData();
                            hideStatus();
                        } else {
                            postsAdapter.setData(list);
                            if (statusLayout.isShow())
                                statusLayout.hide();
                        }
                        // Stops the refresh spinner whether the refresh returned rows or not.
                        if (mRefreshLayout != null)
                            mRefreshLayout.finishRefresh();
                    } else {
                        if (list == null || list.size() == 0) {
                            // Nothing on this page: undo the page step and put the layout in its
                            // no-more-data state.
                            current_page--;
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // Appends the new page below the rows already shown.
                            postsAdapter.addData(list);
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    // A non-zero code still has to stop whichever spinner this load started.
                    if (flag == 2 && mRefreshLayout != null)
                        mRefreshLayout.finishRefresh();
                    if (flag == 3) {
                        current_page--;
                        if (mRefreshLayout != null)
                            mRefreshLayout.finishLoadMore();
                    }
                    // Shows the network-error state with a listener built from this activity and
                    // the current flag.
                    setRetryListener(new PostsMineItemClickListener(PostsMineActivity.this, flag));
                    toast(msg);
                }
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
                // On a network failure the refresh or load-more spinner is finished. A failed load more
                // steps current_page back.
                if (flag == 2) {
                    mRefreshLayout.finishRefresh();
                } else if (flag == 3) {
                    current_page--;
                    mRefreshLayout.finishLoadMore();
                }
                // Same error state as a rejected reply, but with a different listener class, which
                // also receives the flag.
                setRetryListener(new PostsMineClickListener(PostsMineActivity.this, flag));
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
        // Every retry listener set in loadPosts reaches the screen through here, as
        // StatusLayoutHelper's network-error state.
        StatusLayoutHelper.showNetworkError(this, listener);
    }

    @Override
    public void hideStatus() {
        // Shows StatusLayoutHelper's no-data state. loadPosts calls it when a first load or
        // refresh returns no items.
        StatusLayoutHelper.showNoData(this);
    }

    @Override
    public void showLayout(int layoutStatus, int hintMessage, View.OnClickListener clickListener) {
        // Generic pass-through that shows any status with a hint message and click listener.
        StatusLayoutHelper.showStatus(this, layoutStatus, hintMessage, clickListener);
    }

}

/*
 * Shows a paged list of like messages from the msgList endpoint with type like_msg, 20 per page,
 * following the same load flow as the comment list. initData wires the adapter and refresh layout
 * and loads page 1. onRefresh resets page and onLoadMore advances it before loadMessages posts the
 * request. The callback replaces or appends rows by loadType, and it steps page back when a
 * load-more page is empty or fails, so page always names the last page that actually loaded.
 */
package com.lormedex.ydn.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.MessageLikeEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.MessageLikeAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.status.StatusHost;
import app.ui.listener.MessageLikeClickListener;
import app.ui.listener.MessageLikeItemListener;
import app.ui.listener.MessageLikeRetryClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * SmartRefreshLayout drives onRefresh and onLoadMore through OnRefreshLoadMoreListener, and
 * StatusHost reaches the bound status view through getStatusLayout.
 */
public class MessageLikeActivity extends MActivity implements OnRefreshLoadMoreListener, StatusHost {

    public static final int ZERO = 0;
    @BindView(R.id.rv_item)
    public WrapRecyclerView rv_item;
    @BindView(R.id.srl_Layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.statusLayout)
    public StatusLayout statusLayout;

    /**
     * The 1-based page read by each request; refresh sets it to 1, load-more adds one, and the
     * callback undoes that add when nothing was loaded.
     */
    public int page = 1;

    public MessageLikeAdapter likeAdapter;

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_like;
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the call, since loadMessages puts the current page into the request body.
        page = 1;
        loadMessages(2);
    }

    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request: from page 2 this fetches page 3, and an empty or failed
        // reply returns it to 2.
        page++;
        loadMessages(3);
    }

    @Override
    public void initData() {
        //加载数据
        likeAdapter = new MessageLikeAdapter(getContext());
        // The item listener holds this activity so item events can call back into it.
        likeAdapter.listener = new MessageLikeItemListener(this);
        likeAdapter.setHasStableIds(true);
        rv_item.setAdapter(likeAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The initial request uses page 1 and type 1, which has no indicator to finish afterwards.
        loadMessages(1);
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }


    //loadType: 1 初次加载，2 下拉刷新，3 加载更多
    public final void loadMessages(final int loadType) {
        // The request carries the type like_msg, the current page and a page size of 20.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", "like_msg");
        paramMap.put("page", page);
        paramMap.put("limit", 20);
        //请求数据
        EasyHttp.post(this)
                .api(YdnApi.msgList)
                .json(paramMap)
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(Object result) {
                        // Re-serialising the result and parsing it as a JSONObject lets the fields
                        // be read by name whatever object type arrives.
                        JSONObject responseBody = JSON.parseObject(JSON.toJSONString(result));
                        int code = responseBody.getIntValue("code");
                        String msg = responseBody.getString("msg");
                        // Only code 0 is treated as success; other codes finish any indicator and
                        // toast msg.
                        if (code == 0) {
                            JSONObject data = responseBody.getJSONObject("data");
                            String string = data.getString("list");
                            // Null and empty lists take the same path in every branch below.
                            List<MessageLikeEntity> entities = JSON.parseArray(string, MessageLikeEntity.class);
                            // On the first load, an empty reply calls hideStatus and keeps the
                            // adapter as it is; rows replace the adapter data otherwise.
                            if (loadType == 1) {
                                if (entities == null || entities.size() == 0) {
                                    hideStatus();
                                } else {
                                    likeAdapter.setData(entities);
                                    if (statusLayout.b())
                                        statusLayout.a();
                                }
                            } else if (loadType == 2) {
                                if (entities == null || entities.size() == 0) {
                                    // An empty refresh sets a new empty list, so rows from earlier
                                    // pages are removed.
                                    likeAdapter.setData(new ArrayList<MessageLikeEntity>());
                                    hideStatus();
                                } else {
                                    likeAdapter.setData(entities);
                                    if (statusLayout.b())
                                        statusLayout.a();
                                }
                                // The pull indicator is finished in both outcomes of a successful
                                // refresh.
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                            } else {
                                if (entities == null || entities.size() == 0) {
                                    // An empty page is not counted: page 4 goes back to 3, and the
                                    // footer is marked as having no more data.
                                    page--;
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // New rows are appended after the ones already loaded.
                                    likeAdapter.addData(entities);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                            }
                        } else {
                            // On a non-zero code, only the refresh or load-more indicator that
                            // matches loadType is finished.
                            if (loadType == 2) {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                            } else if (loadType == 3) {
                                // The failed page is given back, so a later load-more asks for it
                                // again.
                                page--;
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                            // The retry listener receives this activity and the loadType of the
                            // failed request.
                            setRetryListener(new MessageLikeClickListener(MessageLikeActivity.this, loadType));
                            toast(msg);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Network or parsing failures toast the exception message, then do the
                        // same indicator and page cleanup as a non-zero code.
                        toast(e.getMessage());
                        if (loadType == 2) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else if (loadType == 3) {
                            page--;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        setRetryListener(new MessageLikeRetryClickListener(MessageLikeActivity.this, loadType));
                    }
                }));
    }
}

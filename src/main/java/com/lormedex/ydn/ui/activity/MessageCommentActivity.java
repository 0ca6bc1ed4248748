/*
 * Shows a paged list of comment messages fetched from the msgList endpoint with type comment_msg,
 * 20 per page. initData wires the adapter and the refresh layout, then starts the first load.
 * Pull-to-refresh resets page to 1 and load-more increments it before calling loadMessages, which
 * posts the request and, in its callback, replaces, appends or keeps the adapter data depending on
 * loadType. The page field is shared by these callers and the callback, which rolls it back when a
 * load-more page comes back empty or fails.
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
import com.lormedex.ydn.entity.MessageCommentEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.MessageCommentAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.HashMap;
import java.util.List;

import app.status.StatusHost;
import app.ui.listener.MessageCommentClickListener;
import app.ui.listener.MessageCommentRetryListener;
import app.ui.listener.MessageCommentItemListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * SmartRefreshLayout calls onRefresh and onLoadMore through OnRefreshLoadMoreListener, and
 * StatusHost gets its status view from getStatusLayout.
 */
public class MessageCommentActivity extends MActivity implements OnRefreshLoadMoreListener, StatusHost {

    @BindView(R.id.rv_item)
    public WrapRecyclerView rv_item;
    @BindView(R.id.srl_Layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.statusLayout)
    public StatusLayout statusLayout;

    /**
     * The 1-based page sent with the next request; onRefresh and onLoadMore set it, and the
     * callback may step it back by one.
     */
    public int page = 1;

    public MessageCommentAdapter commentAdapter;

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Must be reset before loadMessages, because the request reads page when it is built.
        page = 1;
        loadMessages(2);
    }

    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so from page 1 this asks for page 2; an empty
        // or failed reply moves it back to 1.
        page++;
        loadMessages(3);
    }

    @Override
    public void initData() {
        //加载数据
        commentAdapter = new MessageCommentAdapter(getContext());
        // The item listener is given this activity so item events can reach it.
        commentAdapter.listener = new MessageCommentItemListener(this);
        commentAdapter.setHasStableIds(true);
        rv_item.setAdapter(commentAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load uses page 1 and type 1, which shows no refresh or load-more indicator to
        // finish.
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
        // The body holds the message type, the current page and a fixed page size of 20, so
        // callers must set page before calling.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", "comment_msg");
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
                        // The result is turned back into JSON text and parsed as a JSONObject, so
                        // code, msg and data can be read by key whatever type the callback
                        // delivers.
                        JSONObject responseBody = JSON.parseObject(JSON.toJSONString(result));
                        int code = responseBody.getIntValue("code");
                        String msg = responseBody.getString("msg");
                        // Only code 0 counts as success; any other code takes the else branch,
                        // which shows msg as a toast.
                        if (code == 0) {
                            JSONObject data = responseBody.getJSONObject("data");
                            String string = data.getString("list");
                            // A null list and an empty list are handled the same way in each
                            // branch below.
                            List<MessageCommentEntity> entities = JSON.parseArray(string, MessageCommentEntity.class);
                            // On the first load, an empty reply leaves the adapter untouched and
                            // calls hideStatus; otherwise the rows replace the adapter data.
                            if (loadType == 1) {
                                if (entities == null || entities.size() == 0) {
                                    hideStatus();
                                } else {
                                    commentAdapter.setData(entities);
                                    if (statusLayout.b())
                                        statusLayout.a();
                                }
                            } else if (loadType == 2) {
                                if (entities == null || entities.size() == 0) {
                                    // An empty refresh clears the rows already shown, so items
                                    // from earlier pages do not stay on screen.
                                    commentAdapter.clearData();
                                    hideStatus();
                                } else {
                                    commentAdapter.setData(entities);
                                    if (statusLayout.b())
                                        statusLayout.a();
                                }
                                // The pull indicator is finished whether the refresh returned rows
                                // or not.
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                            } else {
                                if (entities == null || entities.size() == 0) {
                                    // An empty load-more page is not kept: from page 3 it steps
                                    // back to 2, and the footer is told there is no more data.
                                    page--;
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // A non-empty page is appended after the rows already in the
                                    // adapter.
                                    commentAdapter.addData(entities);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                            }
                        } else {
                            // On a non-zero code, only the indicator of the gesture that started
                            // the load is finished, because type 1 has none.
                            if (loadType == 2) {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                            } else if (loadType == 3) {
                                // The page that failed is not counted, so the next load-more asks
                                // for the same page again.
                                page--;
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                            // The retry listener is built with this activity and the loadType of
                            // the failed call.
                            setRetryListener(new MessageCommentClickListener(MessageCommentActivity.this, loadType));
                            toast(msg);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On a transport failure, the exception message is shown first, then the
                        // same cleanup as a non-zero code runs, with a different retry listener
                        // class.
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
                        setRetryListener(new MessageCommentRetryListener(MessageCommentActivity.this, loadType));
                    }
                }));
    }
}

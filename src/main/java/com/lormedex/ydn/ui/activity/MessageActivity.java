/*
 * Shows the message list: onResume, pull to refresh, load more and the closing of the clear-tags
 * dialog all go through loadMessages, whose tag decides how the reply updates the adapter, the
 * refresh layout and pageIndex. Replies are an envelope of code, msg and data, where only code 0
 * counts as success and data is a JSON array of MessageEntity. A failure or a non-zero code stops
 * the running refresh or load-more animation for tags 2 and 3 and installs a retry listener that
 * carries the same tag.
 */
package com.lormedex.ydn.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.MessageEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.ui.adapter.MessageAdapter;
import com.lormedex.ydn.widget.StatusLayout;
import com.lormedex.ydn.widget.dialog.ClearMsgTagDialog;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.status.StatusHost;
import app.ui.listener.MessageTabClick;
import app.ui.listener.MessagePageClickListener;
import app.ui.listener.MessageItemListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MessageActivity extends MActivity implements OnRefreshLoadMoreListener, StatusHost {
    @BindView(2131231530)
    public RelativeLayout rl_back;
    @BindView(2131231510)
    public WrapRecyclerView recycleview;
    @BindView(2131231725)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(2131231744)
    public StatusLayout statusLayout;
    public MessageAdapter messageAdapter;
    /**
     * Reset to 1 by a refresh; load more raises it before requesting and lowers it again when that
     * page fails or comes back empty, so a failed load from 2 leaves it at 2.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return 2131427395;
    }

    @Override
    public void initData() {
        recycleview.setLayoutManager(new WLinearLayoutManager(getContext(), 1, false));
        recycleview.setupLayout();
        messageAdapter = new MessageAdapter(getContext());
        messageAdapter.listener = new MessageItemListener(this);
        // Stable ids must be set before setAdapter, because RecyclerView throws if this changes
        // while the adapter has observers.
        messageAdapter.setHasStableIds(true);
        recycleview.setAdapter(messageAdapter);
        // Load more is switched off and only the refresh listener is registered, so pull gestures
        // reach onRefresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        setOnClickListener(rl_back);
    }

    @Override
    public void onRightClick(View view) {
        // 全部已读，关闭后刷新
        new ClearMsgTagDialog.Builder(this).addOnDismissListener(dialog -> loadMessages(1)).show();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onClick(View view) {
        if (view == rl_back) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the screen shows current messages under the
        // first-load rules.
        loadMessages(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced first; loadMessages rolls this back on failure or an empty page.
        pageIndex += 1;
        loadMessages(3);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadMessages(2);
    }

    // tag: 1 = first load, 2 = pull to refresh, 3 = load more
    public final void loadMessages(int tag) {
        EasyHttp.post(this)
                .api(YdnApi.messageList)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onFail(Exception e) {
                        // A first load has no animation to stop, so only tags 2 and 3 finish one;
                        // the null checks cover a reply that arrives after unbind has cleared the
                        // views.
                        toast(e.getMessage());
                        if (tag == 2) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else if (tag == 3) {
                            pageIndex--;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }

                        setRetryListener(new MessagePageClickListener(MessageActivity.this, tag));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(Object result) {
                        JSONObject jsonObject = JSON.parseObject(result.toString());
                        int code = jsonObject.getIntValue("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            String dataStr = jsonObject.getString("data");
                            List<MessageEntity> messages = JSON.parseArray(dataStr, MessageEntity.class);

                            // An empty first load calls hideStatus and leaves any items already in
                            // the adapter; a non-empty one replaces the list and hides the status
                            // layout if it is showing.
                            if (tag == 1) {
                                if (messages == null || messages.size() == 0) {
                                    hideStatus();
                                } else {
                                    messageAdapter.clearData();
                                    messageAdapter.setData(messages);
                                    if (statusLayout.isShowing()) {
                                        statusLayout.hide();
                                    }
                                }
                            } else if (tag == 2) {
                                // A refresh clears the adapter even when the reply is empty, and
                                // always ends the refresh animation.
                                if (messages == null || messages.size() == 0) {
                                    messageAdapter.clearData();
                                    hideStatus();
                                } else {
                                    messageAdapter.clearData();
                                    messageAdapter.setData(messages);
                                    if (statusLayout != null && statusLayout.isShowing()) {
                                        statusLayout.hide();
                                    }
                                }
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                            } else {
                                // For load more, an empty page undoes the pageIndex rise and marks
                                // the end of data; otherwise the page is appended. For example,
                                // pageIndex 3 with an empty reply returns to 2.
                                if (messages == null || messages.size() == 0) {
                                    pageIndex--;
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    messageAdapter.addData(messages);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }

                            }

                        } else {

                            // Same cleanup as a network failure, but with MessageTabClick as the
                            // retry listener and the server's msg as the toast.
                            if (tag == 2) {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                            } else if (tag == 3) {
                                pageIndex--;
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                            setRetryListener(new MessageTabClick(MessageActivity.this, tag));
                            toast(msg);
                        }
                    }
                }));
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}

/*
 * Shows a paged list of help entries with pull-to-refresh and load-more. initData() sets up the
 * adapter and refresh listener and asks for page 1. onRefresh and onLoadMore adjust pageNumber and
 * call loadData with a type code. The response callback then decides whether to replace, append or
 * keep the list, and which refresh-layout state to finish. All three paths share pageNumber, which
 * is rolled back when a load-more returns nothing or fails.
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
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.HelpEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.HelpAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.status.StatusHost;
import app.ui.listener.HelpAdapterListener;
import app.ui.listener.HelpClickListener;
import app.ui.listener.HelpTabClickListener;
import app.util.text.TextHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HelpActivity extends MActivity implements OnRefreshLoadMoreListener, StatusHost {

    @BindView(2131231510)
    public WrapRecyclerView recycleview;
    @BindView(2131231725)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(2131231744)
    public StatusLayout statusLayout;

    /**
     * Holds the help rows. Its listener is a HelpAdapterListener bound to this activity.
     */
    public HelpAdapter helpAdapter;

    /**
     * Page sent with the next request. It starts at 1, is reset by refresh and is raised by
     * load-more.
     */
    public int pageNumber = 1;

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public int getLayoutId() {
        return 2131427386;
    }


    /**
     * title点击事件
     */
    @Override
    public void onTitleClick(View v) {

    }

    /**
     * 进行相关按钮
     */
    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void initData() {


        helpAdapter = new HelpAdapter(getContext());
        helpAdapter.listener = new HelpAdapterListener(this);
        recycleview.setAdapter(helpAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Type 1 marks the first load, which finishes no refresh or load-more because none is
        // pending.
        loadData(1);
    }

    /**
     * 刷新监听
     *
     * @param refreshLayout RefreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, so the reply replaces the list rather than extending
        // it.
        pageNumber = 1;
        loadData(2);
    }

    /**
     * 加载更多监听
     *
     * @param refreshLayout RefreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request so the URL asks for the next page, and failure
        // paths lower it again. For example, from page 2 a load-more requests page 3, and an empty
        // reply sets it back to 2.
        ++pageNumber;
        loadData(3);
    }

    /**
     * @param type 1 初始加载，2 刷新，3 加载更多
     */
    @SuppressLint("SetTextI18n")
    public final void loadData(int type) {

        // The page number is appended to the helpCenter path, followed by a fixed type=2
        // parameter.
        EasyHttp.get(HelpActivity.this)
                .api(YdnApi.helpCenter + pageNumber + "&type=2")
                .request(new HttpCallback<>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        // The result is parsed into a JSON object whose code, msg and data.list
                        // fields drive the branches below.
                        JSONObject jsonObject = TextHelper.parseJsonObject(result);

                        int code = jsonObject.getIntValue("code");
                        String msg = jsonObject.getString("msg");
                        // Any nonzero code leaves the list as it is, finishes the pending refresh
                        // or load-more and installs a retry listener.
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            List<HelpEntity> list = JSON.parseArray(dataObject.getString("list"), HelpEntity.class);
                            // Initial load and refresh replace the adapter data. An empty page
                            // calls hideStatus; on a refresh it also clears the current rows.
                            if (type == 1) {
                                if(list==null||list.size()==0){
                                    hideStatus();
                                }else {
                                    helpAdapter.setData(list);
                                    if (statusLayout.isShowing()) {
                                        statusLayout.hide();
                                    }
                                }
                            } else if (type == 2) {
                                if(list==null||list.size()==0){
                                    helpAdapter.clearData();
                                    hideStatus();
                                }else {
                                    helpAdapter.setData(list);
                                    if (statusLayout != null && statusLayout.isShowing()) {
                                        statusLayout.hide();
                                    }

                                }

                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                            } else {
                                // Load-more appends a nonempty page. An empty page undoes the
                                // increment and marks the layout as having no more data.
                                if (list != null && list.size() != 0) {
                                    helpAdapter.addData(list);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                } else {
                                    --pageNumber;
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }

                                }
                            }

                        } else {
                            // Only load-more raised the page, so only it rolls back. Both finish
                            // calls are made because either kind of request may be pending.
                            if (type == 3) {
                                --pageNumber;
                            }
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                            // A nonzero code installs HelpTabClickListener as the retry action,
                            // while a failure in onFail installs HelpClickListener.
                            setRetryListener(new HelpTabClickListener(HelpActivity.this));

                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        // Does the same rollback and finishing as for a nonzero code, then shows
                        // the exception message as a toast.
                        if (type == 3) {
                            --pageNumber;
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                        setRetryListener(new HelpClickListener(HelpActivity.this));
                        toast(e.getMessage());
                    }
                }));
    }
}

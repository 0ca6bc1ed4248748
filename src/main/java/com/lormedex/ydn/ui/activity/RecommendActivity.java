/*
 * Shows recommended games from the recommendGame endpoint in a pull-to-refresh list, and shows
 * no-data or network-error states in a status layout. initData builds the adapter, turns off
 * load-more and makes the first request in mode 1. requestData parses the reply, fills the adapter
 * and ends any pending refresh or load-more according to its mode. The StatusHost methods at the
 * end each pass this activity to a StatusLayoutHelper call, and requestData uses them to switch
 * the status view.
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
import com.lormedex.ydn.entity.GameRecommendEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.GameRecommendAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.List;

import app.status.StatusHost;
import app.status.StatusLayoutHelper;
import app.ui.listener.RecommendAdapterListener;
import app.ui.listener.RecommendRefreshListener;
import app.ui.listener.RecommendReloadClickListener;
import app.ui.listener.RecommendRetryClickListener;
import app.util.text.TextHelper;

/**
 * 游戏推荐页面
 */
public class RecommendActivity extends MActivity implements StatusHost {

    //列表
    @BindView(R.id.hs_regular_recycler)
    public WrapRecyclerView recyclerView;

    @BindView(R.id.srl_regular_refreshlayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.sl_regular)
    public StatusLayout statusLayout;

    /**
     * Created in initData, and requestData writes into it, so requestData must not run before
     * initData.
     */
    public GameRecommendAdapter adapter;

    /**
     * Lowered by one when a mode-3 request fails, so the failed page number is not kept.
     */
    public int page = 1;
    /**
     * Reply code that counts as success in requestData; any other code takes the error path.
     */
    private static final int DEFAULT_VALUE = 0;


    /**
     * Hands the bound status view to StatusHost callers; it is null after the binding is undone.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    public void initData() {
        adapter = new GameRecommendAdapter(getContext());
        adapter.listener = new RecommendAdapterListener(this);
        // Stable IDs let RecyclerView keep item views across setData calls, which holds only if
        // the adapter gives each row a distinct id.
        adapter.setHasStableIds(true);
        // 设置适配器
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new RecommendRefreshListener(this));
        // Load-more is off, so the list is one page and new requests come only from
        // pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);

        //加载数据
        requestData(1);
    }

    /**
     * mode picks the follow-up. 1 and 2 replace the rows on success, and only 2 also calls finishRefresh(). 3
     * matters only on failure. Any other value does nothing on success.
     */
    public final void requestData(int mode) {
        EasyHttp.get(this)
                .api(YdnApi.recommendGame)
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSucceed(Object result) {
                        // The reply body becomes a JSON object; when code is 0, data holds the
                        // array of games.
                        JSONObject jsonObject = TextHelper.parseJsonObject(result);
                        int code = jsonObject.getIntValue("code");
                        String msg = jsonObject.getString("msg");
                        if (code == DEFAULT_VALUE) {
                            List<GameRecommendEntity> list = JSON.parseArray(jsonObject.getString("data"), GameRecommendEntity.class);
                            // 刷新列表
                            if (mode == 1) {
                                // An empty list in mode 1 shows the no-data state but leaves any
                                // earlier rows in the adapter, unlike mode 2, which clears them
                                // first.
                                if (list == null || list.size() == 0) {
                                    hideStatus();
                                } else {
                                    adapter.setData(list);
                                    // statusLayout is not null-checked here, unlike in the mode-2
                                    // branch.
                                    if (statusLayout.b()) {
                                        statusLayout.a();
                                    }
                                }
                            } else if (mode == 2) {
                                if (list == null || list.size() == 0) {
                                    adapter.clearData();
                                    hideStatus();
                                } else {
                                    adapter.setData(list);
                                    if (statusLayout != null) {
                                        if (statusLayout.b()) {
                                            statusLayout.a();
                                        }
                                    }
                                }
                                // The refresh ends after the rows change, whether or not the list
                                // was empty.
                                if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                            }
                        } else {
                            // A non-zero code stops whichever gesture is pending, then shows the
                            // network-error state with a reload handler.
                            if (mode == 2) {
                                if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                            } else if (mode == 3) {
                                page--;
                                if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                            }
                            setRetryListener(new RecommendReloadClickListener(RecommendActivity.this));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A transport failure follows the non-zero-code path, but installs the
                        // retry handler and toasts the exception message.
                        if (mode == 2) {
                            if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                        } else if (mode == 3) {
                            page--;
                            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                        }
                        setRetryListener(new RecommendRetryClickListener(RecommendActivity.this));
                        toast(e.getMessage());
                    }
                }));
    }


    @Override
    public void showLayout(int background, int srcId, View.OnClickListener retryListener) {
        StatusLayoutHelper.showStatus(this, background, srcId, retryListener);
    }

    @Override
    public void setRetryListener(View.OnClickListener retryListener) {
        StatusLayoutHelper.showNetworkError(this, retryListener);
    }

    @Override
    public void hideStatus() {
        StatusLayoutHelper.showNoData(this);
    }

    @Override
    public void setStatusBackground(int background) {
        StatusLayoutHelper.showNoDataHint(this, background);
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}

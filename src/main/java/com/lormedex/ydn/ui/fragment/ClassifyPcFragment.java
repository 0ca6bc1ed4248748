/*
 * Lists PC games in a two-column grid, requesting YdnApi.pcGameCollect twenty items per page, with
 * pull-to-refresh and load-more on mRefreshLayout. initData prepares the grid and adapter and
 * loads page 1. onRefresh restarts at page 1 and onLoadMore moves to the next page, both through
 * requestList. Its callback parses data.list into GamePcEntity objects, replaces the adapter data
 * on first load and refresh, appends it on load-more, then closes whichever indicator is running.
 */
package com.lormedex.ydn.ui.fragment;

import android.annotation.SuppressLint;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.base.https.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.GamePcEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.adapter.GamePcAdapter;

import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.ui.callback.ClassifyPcListener;
import app.util.text.TextHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ClassifyPcFragment extends TitleBarFragment<MActivity>
        implements OnRefreshLoadMoreListener {

    /**
     * Filled by ClassifyPcFragment_ViewBinding. Its unbind sets these to null, so callback code
     * that can run later checks mRefreshLayout first.
     */
    @BindView(R.id.rv_item)
    public WrapRecyclerView rv_item;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public GamePcAdapter gamePcAdapter;
    /**
     * Shared between the listeners and the asynchronous callback: it changes before each request
     * and is undone when a load-more brings no new page.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return 2131427472;
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        TextHelper.addGridDecoration(25,false, rv_item);
        // Two columns with a limit of 20 means a full page adds ten rows.
        rv_item.setLayoutManager(new WGridLayoutManager(getContext(), 2));

        gamePcAdapter = new GamePcAdapter(getContext());
        gamePcAdapter.callback = new ClassifyPcListener(ClassifyPcFragment.this);
        // Must precede setAdapter: RecyclerView throws if stable-id mode changes while the adapter
        // has observers.
        gamePcAdapter.setHasStableIds(true);
        rv_item.setAdapter(gamePcAdapter);

        requestList(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestList(2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestList(3);
    }

    /**
     * mode marks the caller: 1 is the initial load, 2 is refresh and 3 is load-more. The posted
     * JSON carries the current page and a fixed limit, for example {"page":1,"limit":20} after a
     * refresh.
     */
    public final void requestList(int mode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", 20);

        PostRequest postRequest = EasyHttp.post(this)
                .api(YdnApi.pcGameCollect)
                .json(params);

        postRequest.request(new HttpCallback(new OnHttpListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSucceed(Object result) {
                JSONObject jsonObject = TextHelper.parseJsonObject(result);

                final int code = jsonObject.getIntValue("code");
                final String msg = jsonObject.getString("msg");

                if (code == 0) {
                    final String listJson = jsonObject.getJSONObject("data").getString("list");
                    final List<GamePcEntity> datas = JSON.parseArray(listJson, GamePcEntity.class);

                    if (mode == 1) {
                        gamePcAdapter.setData(datas);
                    } else if (mode == 2) {
                        gamePcAdapter.setData(datas);
                        if (null != mRefreshLayout) {
                            mRefreshLayout.finishRefresh();
                        }
                    } else {
                        // Example: on page 4 a load-more asks for 5 and receives an empty list, so
                        // page drops back to 4 and the footer switches to its no-more-data state.
                        if (datas == null || datas.size() == 0) {
                            page--;
                            if (null != mRefreshLayout) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            gamePcAdapter.addData(datas);
                            if (null != mRefreshLayout) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                } else {
                    // A nonzero code is reported with the server's msg. Mode 1 has no indicator
                    // running, so it only shows the toast.
                    if (mode == 2) {
                        if (null != mRefreshLayout) {
                            mRefreshLayout.finishRefresh();
                        }
                    } else if (mode == 3) {
                        page--;
                        if (null != mRefreshLayout) {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                    toast(msg);
                }
            }

            @Override
            public void onFail(Exception ex) {
                // A failed load-more returns page to its previous value so the same page can be
                // retried.
                if (mode == 2) {
                    if (null != mRefreshLayout) {
                        mRefreshLayout.finishRefresh();
                    }
                } else if (mode == 3) {
                    page--;
                    if (null != mRefreshLayout) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                toast(ex.getMessage());
            }
        }));
    }
}

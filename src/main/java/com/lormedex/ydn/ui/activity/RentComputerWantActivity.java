/*
 * Shows a paged list of rent-want entries fetched from YdnApi.rentGoodsList, 20 rows per request,
 * inside a pull-to-refresh layout. onResume and pull-to-refresh reload from page 1, and load-more
 * asks for the next page. All three go through loadList, whose mode argument (1 resume, 2 refresh,
 * 3 load-more) decides whether rows are replaced or appended and which refresh indicator is
 * closed. The shared page field is raised before a load-more request. It is lowered again when
 * that request fails, throws while parsing, returns a non-zero code or returns no rows, so the
 * next load-more retries the same page. The add icon and the title bar's right action both open
 * RentComputerActivity with an empty string.
 */
package com.lormedex.ydn.ui.activity;

import com.lormedex.ydn.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.RentComputerWantEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.RentComputerWantAdapter;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.listener.RentComputerWantListener;
import app.ui.titlebar.TitleBarListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RentComputerWantActivity extends MActivity implements OnRefreshLoadMoreListener {

    /**
     * Compared against each parsed page's size to tell an empty page from one with rows.
     */
    public static final int DEFAULT_INT = 0;

    @BindView(R.id.titlebar)
    public TitleBar titlebar;
    @BindView(R.id.iv_add)
    public ImageView iv_add;
    @BindView(R.id.rv_item)
    public WrapRecyclerView rv_item;
    @BindView(2131231725)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initData before any load; loadList replaces its rows in modes 1 and 2 and appends
     * to them in mode 3.
     */
    public RentComputerWantAdapter adapter;
    /**
     * One-based page number sent with every request; onResume and onRefresh set it to 1, and
     * onLoadMore raises it before loading.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return 2131427416;
    }

    @Override
    public void initData() {
        // Left action closes the screen; right action opens the same add flow as iv_add.
        titlebar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                RentComputerActivity.start(getContext(), "");
            }
        });
        // Registers this activity as the OnRefreshLoadMoreListener listener, so onRefresh and onLoadMore below are called back by the
        // layout.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        setOnClickListener(iv_add);

        adapter = new RentComputerWantAdapter(getContext());
        adapter.callback = new RentComputerWantListener(this);
        // RecyclerView only accepts setHasStableIds while the adapter has no observers, so this
        // call must come before setAdapter.
        adapter.setHasStableIds(true);
        rv_item.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from the first page; mode 2 makes the callback replace the rows and end the
        // refresh animation.
        page = 1;
        loadList(2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so it names the page to fetch: from page 2 it asks for 3, and
        // if page 3 comes back empty or fails, the callback sets it back to 2.
        page++;
        loadList(3);
    }

    @Override
    public void onClick(View v) {
        if (v == iv_add) {
            RentComputerActivity.start(getContext(), "");
        }
    }

    /**
     * Runs on every return to this screen, including after the add flow. It goes back to page 1
     * and replaces the rows (mode 1).
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadList(1);
    }

    /**
     * Posts the page and a fixed limit of 20 as JSON and reads the reply with fastjson as code,
     * msg and data.list. The callback captures mode: 1 replaces rows without touching the
     * indicators, 2 replaces rows and ends the refresh, and any other value appends and ends the
     * load-more.
     */
    public final void loadList(int mode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", 20);
        EasyHttp.post(this)
                .api(YdnApi.rentGoodsList)
                .json(params)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Logger.d(result.toString());
                        try {
                            JSONObject object = JSON.parseObject(result.toString());
                            // Zero is the only success code; any other code closes both indicators
                            // and shows msg.
                            int code = object.getInteger("code");
                            String msg = object.getString("msg");
                            if (code == 0) {
                                JSONObject dataObj = object.getJSONObject("data");
                                dataObj.getInteger("count").intValue();
                                String list = dataObj.getString("list");
                                // parseArray may yield null, so each branch below tests for null
                                // as well as for a size of zero.
                                List<RentComputerWantEntity> listData = JSON.parseArray(list, RentComputerWantEntity.class);
                                // In modes 1 and 2, a null or empty list clears the current
                                // rows.
                                if (mode == 1) {
                                    if (!(listData == null || listData.size() == DEFAULT_INT)) {
                                        adapter.setData(listData);
                                    } else {
                                        adapter.setData(new ArrayList<RentComputerWantEntity>());
                                    }
                                } else if (mode == 2) {
                                    if (!(listData == null || listData.size() == DEFAULT_INT)) {
                                        adapter.setData(listData);
                                    } else {
                                        adapter.setData(new ArrayList<RentComputerWantEntity>());
                                    }
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                    }
                                } else {
                                    // Mode 3 and any value other than 1 or 2 land here; new rows
                                    // go after the existing ones.
                                    if (!(listData == null || listData.size() == DEFAULT_INT)) {
                                        adapter.addData(listData);
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishLoadMore();
                                        }
                                    } else {
                                        // An empty page means the end was reached, so the counter
                                        // returns to the last page that had rows and the footer
                                        // switches to its no-more-data state.
                                        page--;
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                }
                            } else {
                                // Both indicators are closed whatever the mode, because the failed
                                // request may have come from either gesture.
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMore();
                                }
                                mRefreshLayout.finishRefresh();
                                if (mode == 3) {
                                    page--;
                                }
                                toast(msg);
                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed is handled like a server error, with
                            // the same indicator and page rollback and a fixed toast.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                            mRefreshLayout.finishRefresh();
                            if (mode == 3) {
                                page--;
                            }
                            toast("数据加载异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The request itself failed: the exception message is shown, and the page
                        // and indicators are restored as in the error branches.
                        toast(e.getMessage());
                        if (mode == 3) {
                            page--;
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore();
                        }
                        mRefreshLayout.finishRefresh();
                    }
                }));
    }

    /**
     * Left empty; title bar clicks are handled by the listener set in initData.
     */
    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
}

/*
 * Loads the rights-protection records from the arbList endpoint into a pull-to-refresh
 * RecyclerView and swaps to a placeholder when there is nothing to show. initData wires the
 * adapter and the refresh listener once, and onResume and onRefresh then call loadList with
 * load_type 1 or 2. In the response callback, load_type picks between replacing the rows,
 * appending them, or only closing animations. Failure paths close the animation that matches
 * load_type, and the next-page branches step page back by one.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.https.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.RightsProtectionEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.RightsProtectionAdapter;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.ui.callback.RightsProtectionItemListener;

/**
 * Shows the rights-protection list from YdnApi.arbList. It reloads on every resume and on
 * pull-to-refresh. An empty list or a failed load shows ll_no_order and hides the refresh layout,
 * except a pull-to-refresh that fails on the network, which keeps the list.
 */
public class RightsProtectionFragment extends TitleBarFragment<MActivity> implements OnRefreshListener {
    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.recycleview)
    public WrapRecyclerView recycleview;
    @BindView(R.id.ll_no_order)
    public LinearLayout ll_no_order;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    public RightsProtectionAdapter adapter;
    /**
     * Page counter: onRefresh resets it to 1, and the next-page branches step it back by one when
     * a load fails or returns an empty list.
     */
    public int page = 1;


    public RightsProtectionFragment() {
    }

    @Override
    public void initData() {
        getBundle().getInt("menu_id", 1);
        // this fragment handles pull-to-refresh
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, so the refresh layout itself never starts a load-more.
        mRefreshLayout.setEnableLoadMore(false);

        adapter = new RightsProtectionAdapter(getContext());
        adapter.listener = new RightsProtectionItemListener(this);
        // RecyclerView accepts setHasStableIds only while the adapter has no observers, so this
        // call must stay before setAdapter, which registers one.
        adapter.setHasStableIds(true);
        recycleview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs with load_type 1 on every resume, so returning to the screen replaces the rows with
        // a fresh copy and finishes no refresh animation.
        loadList(1);
    }

    // load_type: 1 = first load, 2 = pull-to-refresh, otherwise = next page
    public void loadList(final int load_type) {
        GetRequest getRequest = EasyHttp.get(this).api(YdnApi.arbList);

        getRequest.request(new HttpCallback<>(new OnHttpListener() {
            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
                if (load_type == 2) {
                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                } else if (load_type == 3) {
                    page--;
                    if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                }
                if (load_type != 2)
                    toggleEmptyView(false);
            }

            @Override
            public void onSucceed(Object t) {
                Logger.d(t.toString());
                try {
                    JSONObject jSONObject = JSON.parseObject(t.toString());
                    // getInteger returns an Integer. A response without "code" unboxes null here
                    // and throws, which the catch below turns into the placeholder.
                    int code = jSONObject.getInteger("code");
                    String msg = jSONObject.getString("msg");
                    if (code == 0) {
                        // Expects the rows under data.list. A missing "data" object throws into
                        // the catch as well.
                        String data = jSONObject.getJSONObject("data").getString("list");
                        List<RightsProtectionEntity> list = JSON.parseArray(data, RightsProtectionEntity.class);
                        // Types 1 and 2 both replace the whole list, calling clearData before
                        // setData. Type 2 differs only in closing the refresh animation
                        // afterwards.
                        if (load_type == 1) {
                            if (list == null || list.size() == 0) {
                                toggleEmptyView(false);
                            } else {
                                adapter.clearData();
                                adapter.setData(list);
                                toggleEmptyView(true);
                            }
                        } else if (load_type == 2) {
                            if (list == null || list.size() == 0) {
                                toggleEmptyView(false);
                            } else {
                                adapter.clearData();
                                adapter.setData(list);
                                toggleEmptyView(true);
                            }

                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else {
                            // Any other load_type appends. An empty page marks the end, so page is
                            // stepped back and load-more is closed in the no-more-data state.
                            if (list == null || list.size() == 0) {
                                page--;
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                adapter.addData(list);
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                        }
                    } else {
                        // Server-reported error (code not 0): unlike a network failure, this shows
                        // the placeholder even during pull-to-refresh, then toasts the server's
                        // msg.
                        if (load_type == 2) {
                            if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                        } else if (load_type == 3) {
                            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                        }
                        toggleEmptyView(false);
                        toast(msg);
                    }
                } catch (Exception e) {
                    // Parse failures land here and, like a non-zero code, show the placeholder for
                    // every load_type.
                    if (load_type == 2) {
                        if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                    } else if (load_type == 3) {
                        page--;
                        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                    }
                    toggleEmptyView(false);
                    e.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The counter returns to the first page together with the full replace that loadList(2)
        // performs.
        page = 1;
        loadList(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rights_protection;
    }

    /**
     * Keeps list and placeholder mutually exclusive: true shows the refresh layout and hides
     * ll_no_order, and false does the reverse.
     */
    private void toggleEmptyView(boolean hasData) {
        if (hasData) {
            ll_no_order.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            ll_no_order.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

}

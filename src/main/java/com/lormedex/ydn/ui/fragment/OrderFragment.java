/*
 * Shows a three-column grid of the user's orders for one product type, with pull-to-refresh and
 * load-more. loadOrders posts the current page to the order API and applies the reply according to
 * an op code: 1 for the first load from initData, 2 for a refresh, 3 for load-more. The page field
 * is the shared state: onRefresh resets it to 1, and onLoadMore advances it before requesting. The
 * callback steps it back when a load-more returns nothing or fails. updateListVisibility switches
 * between the list and the no-order placeholder.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.OrderEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WGridLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.ui.adapter.item.OrderListAdapter;
import app.ui.callback.OrderListener;
import app.util.text.TextHelper;

public class OrderFragment extends TitleBarFragment<MActivity> implements
        OnRefreshLoadMoreListener {
    @BindView(2131231510)
    public WrapRecyclerView recycleview;
    @BindView(2131231289)
    public LinearLayout ll_no_order;
    @BindView(2131231725)
    public SmartRefreshLayout mRefreshLayout;
    public OrderListAdapter orderAdapter;
    /**
     * Read from the "menu_id" argument in initData, with 1 as the default, and sent as
     * product_type in every request.
     */
    public int productType;
    /**
     * Next page to request; it starts at 1, so the first load from initData asks for page 1.
     */
    public int page = 1;
    public static final int DEFAULT_PRODUCT_TYPE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_layout;
    }

    @Override
    public void initData() {
        // The adapter is also built with this product type.
        productType = getBundle().getInt("menu_id", 1);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        TextHelper.addGridDecoration(30, false, this.recycleview);
        recycleview.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        orderAdapter = new OrderListAdapter(getContext(), productType);
        orderAdapter.listener = new OrderListener(this);
        orderAdapter.setHasStableIds(true);
        this.recycleview.setAdapter(orderAdapter);
        // The first load uses whatever value page currently holds, which is 1 on a new instance.
        loadOrders(1);
    }

    /**
     * op decides how the reply is applied: 1 replaces the data, 2 also ends the refresh animation,
     * and 3 appends rows and ends load-more. The caller sets page before calling.
     */
    public final void loadOrders(int op) {
        Map<String, Object> map = new HashMap<>();
        // The page size is fixed at 20.
        map.put("page", page);
        map.put("limit", 20);
        map.put("product_type", productType);
        EasyHttp.post(this)
                .api(YdnApi.myOrder)
                .json(map)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Logger.d(result.toString());
                        try {
                            // Expects code, msg and data.list in the reply; a missing code or data
                            // makes a later line throw, and the reply is then handled by the catch
                            // below.
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            int code = jsonObject.getInteger("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String list = data.getString("list");
                                List<OrderEntity> orderEntities = JSON.parseArray(list, OrderEntity.class);
                                // First load: a null or empty list shows the placeholder;
                                // otherwise the adapter data is replaced and the list is shown.
                                if (op == 1) {
                                    if (orderEntities == null || orderEntities.size() == 0) {
                                        updateListVisibility(false);
                                    } else {
                                        orderAdapter.setData(orderEntities);
                                        updateListVisibility(true);
                                    }
                                } else if (op == 2) {
                                    if (orderEntities == null || orderEntities.size() == 0) {
                                        updateListVisibility(false);
                                    } else {
                                        orderAdapter.setData(orderEntities);
                                        updateListVisibility(true);
                                    }
                                    if (mRefreshLayout != null)
                                        mRefreshLayout.finishRefresh();
                                } else if (op == 3) {
                                    // For example, if load-more asks for page 3 and gets no rows,
                                    // page drops back to 2 and the footer is put in the
                                    // no-more-data state.
                                    if (orderEntities == null || orderEntities.size() == 0) {
                                        page--;
                                        if (mRefreshLayout != null)
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        // New rows are appended after the rows already shown.
                                        orderAdapter.addData(orderEntities);
                                        if (mRefreshLayout != null)
                                            mRefreshLayout.finishLoadMore();
                                    }
                                }
                            } else {
                                // A non-zero code hides the list except on load-more, then toasts
                                // the server msg.
                                if (op != 3)
                                    updateListVisibility(false);
                                if (op == 2) {
                                    if (mRefreshLayout != null)
                                        mRefreshLayout.finishRefresh();
                                } else if (op == 3) {
                                    // Rolling page back makes the next load-more ask for the same
                                    // page again.
                                    page--;
                                    if (mRefreshLayout != null)
                                        mRefreshLayout.finishLoadMore();
                                }
                                toast(msg);
                            }
                        } catch (Exception e) {
                            // A parse failure is handled like a non-zero code, except that no
                            // toast is shown.
                            if (op != 3)
                                updateListVisibility(false);
                            if (op == 2) {
                                if (mRefreshLayout != null)
                                    mRefreshLayout.finishRefresh();
                            } else if (op == 3) {
                                page--;
                                if (mRefreshLayout != null)
                                    mRefreshLayout.finishLoadMore();
                            }
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On a network failure, the error message is toasted and the running
                        // animation is stopped. The placeholder is shown only for a first load, so
                        // a failed refresh keeps the current list.
                        toast(e.getMessage());
                        if (op == 2) {
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishRefresh();
                        } else if (op == 3) {
                            page--;
                            if (mRefreshLayout != null)
                                mRefreshLayout.finishLoadMore();
                        }
                        if (op == 1)
                            updateListVisibility(false);
                    }
                }));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts again from page 1, and a successful reply replaces the adapter's data.
        page = 1;
        loadOrders(2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is incremented before the request so loadOrders sends the next page; the callback
        // undoes this on an empty or failed reply.
        page++;
        loadOrders(3);
    }

    /**
     * true shows the list and hides the placeholder; false does the reverse and hides the refresh
     * layout as well.
     */
    private void updateListVisibility(boolean forceInvisity) {
        if (forceInvisity) {
            ll_no_order.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            ll_no_order.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }
}

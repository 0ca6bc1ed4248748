/*
 * Shows a paged list of rental orders for one category, filled by POST requests to
 * YdnApi.rentOrderList and extended through pull-to-refresh and load-more. The category id comes
 * from the arguments set by newInstance. The shared page counter is reset by refresh, raised by
 * load-more and lowered again whenever a load-more page brings nothing back. loadOrders is the
 * single request path, and its mode argument decides whether results replace or extend the adapter
 * and which refresh-layout call ends the gesture.
 */
package com.lormedex.ydn.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.RentOrderEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.RentOrderAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.callback.RentOrderClickListener;

public class LeaseOrderFragment extends TitleBarFragment<MActivity> implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_item)
    public WrapRecyclerView rv_item;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public RentOrderAdapter adapter;
    /**
     * One-based page number sent with every request; only onRefresh resets it and only onLoadMore
     * raises it.
     */
    public int page = 1;
    public int categoryId;

    /**
     * Stores the category under the key "cateId", which initData reads back; if the key is absent,
     * the id falls back to 1.
     */
    public static LeaseOrderFragment newInstance(int categoryId) {
        LeaseOrderFragment fragment = new LeaseOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cateId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_layout;
    }

    @Override
    public void initData() {
        this.categoryId = getBundle().getInt("cateId", 1);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new RentOrderAdapter(getContext());
        adapter.listener = new RentOrderClickListener(this);
        adapter.setHasStableIds(true);
        rv_item.setAdapter(adapter);
        // The first load sends whatever page holds, 1 for a new fragment, and ends no refresh
        // gesture because none is running.
        loadOrders(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadOrders(2);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request so loadOrders asks for the next one; every failing
        // or empty branch lowers it again. From page 3 the request asks for 4, and a failure puts
        // page back to 3, so the next swipe asks for 4 again.
        page++;
        loadOrders(3);
    }

    /**
     * 请求租赁订单
     *
     * @param mode 1为默认首次加载。2为刷新。3为加载更多
     */
    private void loadOrders(int mode) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", categoryId);
        params.put("page", page);
        // Twenty rows per page; categoryId goes out under the key type.
        params.put("limit", 20);
        EasyHttp.post(this).api(YdnApi.rentOrderList).json(params).request(new HttpCallback(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                Logger.d(result.toString());
                try {
                    JSONObject object = JSON.parseObject(result.toString());
                    // getInteger yields null when code is absent, and unboxing that null throws,
                    // which the catch below handles like any other parse error.
                    int code = object.getInteger("code");
                    String msg = object.getString("msg");
                    if (code == 0) {
                        JSONObject dataObject = object.getJSONObject("data");
                        int totalCount = dataObject.getInteger("count");
                        List<RentOrderEntity> lists = JSON.parseArray(dataObject.getString("list"), RentOrderEntity.class);
                        // An empty first load leaves the existing rows untouched; an empty
                        // refresh clears them.
                        if (mode == 1) {
                            if (lists != null && lists.size() != 0) {
                                adapter.setData(lists);
                            }
                        } else if (mode == 2) {
                            if (lists != null && lists.size() != 0) {
                                adapter.setData(lists);
                            } else {
                                adapter.clearData();
                            }
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }

                        } else {
                            // 加载更多
                            if (lists != null && lists.size() != 0) {
                                adapter.addData(lists);
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMore();
                                }
                            } else {
                                // Undo the increment from onLoadMore and put the layout into its
                                // no-more-data state.
                                page--;
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    } else {
                        // A non-zero code leaves the rows as they are. Modes 2 and 3 still end
                        // their gesture so the spinner does not stay open, and the server message
                        // is shown in every mode.
                        if (mode == 2) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else if (mode == 3) {
                            page--;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        toast(msg);
                    }
                } catch (Exception e) {
                    // Parse failures end the gesture the same way as a non-zero code but show no
                    // toast.
                    if (mode == 2) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                    } else if (mode == 3) {
                        page--;
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Exception e) {
                // A request failure shows the exception message, then does the same cleanup as a
                // non-zero code.
                toast(e.getMessage());
                if (mode == 2) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                    }
                } else if (mode == 3) {
                    page--;
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }
        }));
    }
}

/*
 * Lists rentable computers from the getRentList endpoint, twenty per page, with price, sort and
 * type filters sent as strings. Each onResume reloads page 1 in mode 1. Pull-to-refresh and
 * load-more go through onRefresh and onLoadMore, which set page before calling loadData. The
 * filter row requests SKU data and the sort row opens a popup. The filter fields are public and
 * are read on each loadData, so new values apply from the next request.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.action.AnimAction;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.RentComputerEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.RentComputerListAdapter;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.listener.RentComputerListHolder;
import app.ui.listener.RentComputerListHttpListener;
import app.ui.listener.RentListAdapterListener;
import app.ui.dialog.SubNameFilterPopup;
import app.ui.titlebar.TitleBarListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * onRefresh and onLoadMore below are the OnRefreshLoadMoreListener callbacks. onRefresh restarts at page 1 with mode 2; onLoadMore advances page and uses
 * mode 3.
 */
public class RentComputerListActivity extends MActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.fg_home_me_titlebar)
    public TitleBar titlebar;

    @BindView(R.id.ll_lower)
    public LinearLayout ll_lower;

    @BindView(R.id.tv_goods_lower)
    public TextView tv_lower;

    @BindView(R.id.ll_funnel)
    public LinearLayout ll_funnel;

    @BindView(R.id.aet_select_goods_recycler)
    public WrapRecyclerView rv_item;

    @BindView(R.id.srl_select_goods_refreshlayout)
    public SmartRefreshLayout mRefreshLayout;

    public RentComputerListAdapter adapter;

    /**
     * 1-based page number sent to the server. It is raised before a load-more request and lowered
     * again when that request fails or comes back empty.
     */
    public int page = 1;

    /**
     * Filter values are sent as they are; empty strings are still included in every request.
     */
    public String minPrice = "", maxPrice = "";
    /**
     * sortStr also gives the sort popup its current choice.
     */
    public String sortStr = "", type = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, RentComputerListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_computer_list;
    }

    @Override
    public void initData() {
        // This activity handles both the refresh and the load-more callbacks itself.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        setOnClickListener(ll_funnel, ll_lower);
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
                // Opens RentComputerWantActivity, and adds NEW_TASK when the context is not an
                // Activity, as Android requires.
                Context context = getContext();
                Intent intent = new Intent(context, RentComputerWantActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });

        // No data is requested here; loading happens in onResume.
        adapter = new RentComputerListAdapter(getContext());
        adapter.listener = new RentListAdapterListener(this);
        adapter.setHasStableIds(true);
        // 设置适配器
        rv_item.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        // Reloads on every resume from page 1 with the current filters.
        super.onResume();

        // 加载数据
        page = 1;
        // Rows added by load-more are dropped, since mode 1 replaces the list with page 1.
        loadData(1);
    }

    @Override
    public void onClick(View v) {
        if (v == ll_funnel) {
            // The filter row fetches SKU data, and RentComputerListHttpListener handles the reply.
            EasyHttp.post(this).api(YdnApi.goodsSku)
                    .request(new HttpCallback<Object>(new RentComputerListHttpListener(this)));
        } else if (v == ll_lower) {
            // The popup gets the current sortStr, reports the choice through
            // RentComputerListHolder and drops down under the sort row with the iOS-style
            // animation.
            SubNameFilterPopup popup = new SubNameFilterPopup(getContext(), sortStr);
            popup.setAnimStyle(AnimAction.ANIM_IOS);
            popup.filter = new RentComputerListHolder(this);
            popup.showAsDropDown(ll_lower);
        }
    }

    /**
     * mode 1 replaces the rows, and 2 replaces them and calls finishRefresh(). Every other value, 3 included,
     * appends.
     */
    public final void loadData(int mode) {
        // page is read when the request is built, so onRefresh and onLoadMore must set it before
        // they call this.
        HashMap params = new HashMap();
        params.put("min_price", minPrice);
        params.put("max_price", maxPrice);
        params.put("sort_str", sortStr);
        params.put("type", type);
        params.put("page", page);
        params.put("limit", 20);
        EasyHttp.post(this).api(YdnApi.getRentList).json(params)
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {

                    @Override
                    public void onSucceed(Object result) {

                        Logger.d(result.toString());
                        try {
                            // The reply is parsed from its string form. getInteger returns a boxed
                            // value, so a missing code or count fails on unboxing and ends in the
                            // catch block, as does a missing data object.
                            JSONObject obj = JSON.parseObject(result.toString());
                            int code = obj.getInteger("code");
                            String msg = obj.getString("msg");
                            if (code == 0) {
                                JSONObject jsonObject = obj.getJSONObject("data");
                                int count = jsonObject.getInteger("count");
                                List<RentComputerEntity> list = JSON.parseArray(jsonObject.getString("list"), RentComputerEntity.class);
                                if (mode == 1) {
                                    // In modes 1 and 2 an empty result clears the current rows.
                                    if (list == null || list.size() == 0) {
                                        adapter.setData(new ArrayList<>());
                                    } else {
                                        adapter.setData(list);

                                    }
                                } else if (mode == 2) {
                                    if (list == null || list.size() == 0) {
                                        adapter.setData(new ArrayList<>());
                                    } else {
                                        adapter.setData(list);

                                    }
                                    // The refresh ends only after the rows are replaced.
                                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh();

                                } else {
                                    if (list == null || list.size() == 0) {
                                        // An empty next page undoes the increment from g and calls
                                        // finishLoadMoreWithNoMoreData() instead of finishLoadMore().
                                        page--;
                                        if (mRefreshLayout != null) mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        // A non-empty next page is appended and the load-more
                                        // spinner stops, and further loads stay enabled. For
                                        // example, if page 2 gave rows, onLoadMore sets page to 3;
                                        // if page 3 then comes back empty, page goes back to 2.
                                        adapter.addData(list);
                                        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                                    }
                                }
                            } else {
                                // A non-zero code stops whichever gesture is pending, undoes a
                                // load-more increment and shows the server message; mode 1 only
                                // shows the message.
                                if (mode == 2) {
                                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                                } else if (mode == 3) {
                                    page--;
                                    if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                                }
                                toast(msg);
                            }
                        } catch (Exception e) {
                            // Parse failures get the same rollback, but with no toast.
                            if (mode == 2) {
                                if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                            } else if (mode == 3) {
                                page--;
                                if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                            }
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A network failure shows the toast first, then does the same rollback as
                        // a non-zero code.
                        toast(e.getMessage());
                        if (mode == 2) {
                            if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                        } else if (mode == 3) {
                            page--;
                            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                        }
                    }
                }));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset before the request, so loadData sends 1.
        page = 1;
        loadData(2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page goes up before the request, and every mode-3 failure path in loadData, empty pages
        // included, lowers it again.
        ++page;
        loadData(3);
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }
}

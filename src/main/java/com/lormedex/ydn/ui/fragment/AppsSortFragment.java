/*
 * Loads the groups in one request and shows them in a list that can only be pulled to refresh.
 * Every way the request can end, whether non-zero code, parse error or network failure, calls
 * finishRefresh, so the refresh indicator always stops.
 */
package com.lormedex.ydn.ui.fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.https.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.AppSortEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.AppSortAdapter;

import java.util.List;

import app.ui.callback.AppSortClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Lists app groups from applyGroup. initData sets this fragment as mRefreshLayout's refresh listener, and onRefresh
 * reloads the groups.
 */
public class AppsSortFragment extends TitleBarFragment<MActivity> implements OnRefreshListener {

    @BindView(R.id.recycleview)
    public WrapRecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    public AppSortAdapter sortAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sort;
    }

    @Override
    public void initData() {
        // The whole list arrives in one response, so only pull-to-refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        sortAdapter = new AppSortAdapter(getContext());
        // Taps on a group go to an AppSortClickListener holding this fragment.
        sortAdapter.sortListener = new AppSortClickListener(this);
        sortAdapter.setHasStableIds(true);
        recycleview.setAdapter(sortAdapter);

        // The first load runs without the user pulling; later loads come from onRefresh.
        loadGroups();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadGroups();
    }

    public final void loadGroups() {
        // Each response path below checks mRefreshLayout for null, because the response can arrive
        // after unbind has cleared the field.
        PostRequest post = EasyHttp.post(this).api(YdnApi.applyGroup);
        post.request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object response) {
                Logger.d(response.toString());
                try {
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    int code = jsonObject.getInteger("code");
                    String message = jsonObject.getString("msg");
                    // A non-zero code shows msg, keeps the current data and ends the refresh.
                    if (code != 0) {
                        toast(message);
                        if (mRefreshLayout != null)
                            mRefreshLayout.finishRefresh();
                        return;
                    }
                    String datas = jsonObject.getString("data");
                    List<AppSortEntity> datas2 = JSON.parseArray(datas, AppSortEntity.class);
                    // setData replaces the list with the new groups, so a refresh does not append
                    // duplicates.
                    sortAdapter.setData(datas2);
                    if (mRefreshLayout != null)
                        mRefreshLayout.finishRefresh();
                } catch (Exception e) {
                    // A malformed body or a missing code keeps the old list and still ends the
                    // refresh.
                    e.printStackTrace();
                    if (mRefreshLayout != null)
                        mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFail(Exception e) {
                // Shows the exception message and keeps the current list.
                toast(e.getMessage());
                if (mRefreshLayout != null)
                    mRefreshLayout.finishRefresh();
            }
        }));
    }

}

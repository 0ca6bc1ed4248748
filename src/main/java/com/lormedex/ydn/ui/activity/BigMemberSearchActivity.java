/*
 * Shows a paged two-column grid of games that can be searched, sorted and pulled to refresh, and
 * returns the game the user marks. Every list load goes through loadProducts(mode), which sends
 * currentPage, sortOrder and productName; mode 1 is the first load, 2 a refresh and 3 a load-more,
 * and it decides whether the response replaces or appends items and which indicator to close. The
 * search box's editor action and the filter popup get listeners that hold this activity. The title
 * bar's right button posts the first chosen game as an EventMessage with code
 * SelectBigMemberGameCallback and closes the screen.
 */
package com.lormedex.ydn.ui.activity;

import com.lormedex.ydn.R;
import android.text.TextUtils;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.BigMemberEntity;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.EventBusUtils;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.adapter.BigMemberSearchAdapter;
import com.lormedex.ydn.widget.SearchEditText;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.listener.BigMemberSearchEditorListener;
import app.ui.listener.BigMemberSearchItemListener;
import app.ui.listener.BigMemberSearchPresenter;
import app.util.text.TextHelper;
import app.ui.dialog.BigMemberPopup;
import app.ui.titlebar.TitleBarListener;

/**
 * 大会员游戏搜索
 */
public class BigMemberSearchActivity extends MActivity implements OnRefreshLoadMoreListener {
    @BindView(2131231799)
    public TitleBar titlebar;
    @BindView(R.id.et_search)
    public SearchEditText et_search;
    @BindView(R.id.ll_filter)
    public LinearLayout ll_filter;
    @BindView(R.id.tv_filter)
    public TextView tv_filter;
    @BindView(2131231725)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycleview)
    public WrapRecyclerView recycleview;
    /**
     * 游戏名称
     */
    public String productName;
    /**
     * 排序标记
     */
    public String sortOrder;
    /**
     * 当前页
     */
    public int currentPage = 1;
    /**
     * Holds the loaded games; the right title button returns the first item whose isChoice() is
     * true.
     */
    public BigMemberSearchAdapter searchAdapter;

    @Override
    public int getLayoutId() {
        return 2131427365;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void initData() {
        titlebar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Linear scan for the first chosen game; a null or empty list leaves
                // bigMemberEntity null and the toast below fires.
                BigMemberEntity bigMemberEntity = null;
                if (searchAdapter != null && searchAdapter.getData() != null && searchAdapter.getData().size() != 0) {
                    List<BigMemberEntity> data = searchAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isChoice()) {
                            bigMemberEntity = data.get(i);
                            break;
                        }
                    }
                }

                if (bigMemberEntity == null) {
                    toast("请选择游戏");
                    return;
                }

                // The code must match the one BigMemberActivity.onMainThread checks, or the
                // selection is never applied there.
                EventBusUtils.post(new EventMessage.Builder<BigMemberEntity>()
                        .setCode(Constant.SelectBigMemberGameCallback)
                        .setEvent(bigMemberEntity)
                        .create());

                // Closes the screen only after posting, so the previous screen receives the chosen
                // game as this one goes away.
                finish();
            }

            @Override
            public void onLeftClick(View v) {
                // Leaving by the back button posts nothing, so the previous selection on the
                // calling screen stays as it was.
                finish();
            }
        });

        // This activity handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Adds spacing of 25 and a two-column grid before the adapter is attached.
        TextHelper.addGridDecoration(25, false, recycleview);
        recycleview.setLayoutManager(new WGridLayoutManager(getContext(), 2));

        searchAdapter = new BigMemberSearchAdapter(getContext());
        searchAdapter.searchListener = new BigMemberSearchItemListener(this);
        // Stable ids must be enabled before setAdapter, because RecyclerView rejects the change
        // once the adapter has observers.
        searchAdapter.setHasStableIds(true);
        recycleview.setAdapter(searchAdapter);

        setOnClickListener(ll_filter);
        // The keyboard action of the search box is handled by a listener holding this activity.
        et_search.setOnEditorActionListener(new BigMemberSearchEditorListener(this));

        // The first load uses mode 1.
        loadProducts(1);
    }

    @Override
    public void onClick(View v) {
        if (v == ll_filter) {
            // The sort popup is only offered to logged-in users; others are sent to login.
            if (CommonDataHelper.getInstance().isLogin()) {
                String currentFilterText = tv_filter.getText().toString();
                // The popup receives the current filter label text, and its choice is reported
                // through a presenter holding this activity.
                BigMemberPopup bigMemberPopup = new BigMemberPopup(getContext(), currentFilterText)
                        .setAnimStyle(AnimAction.ANIM_IOS);
                bigMemberPopup.callback = new BigMemberSearchPresenter(this);
                bigMemberPopup.showAsDropDown(ll_filter);
            } else {
                LoginActivity.start(getContext());
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and the response handler steps it back when
        // that page is empty or fails; for example a load-more from page 2 requests page 3, and an
        // empty page 3 returns currentPage to 2.
        currentPage++;
        loadProducts(3);
    }

    /**
     * 下拉刷新事件
     * <p>
     * 1:初次加载 2:刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, so a later load-more continues from page
        // 2. It also drops the search keyword, so a refresh shows every game again.
        currentPage = 1;
        productName = "";
        loadProducts(2);
    }

    /**
     * 加载游戏列表
     */
    public final void loadProducts(final int mode) {
        // Page size is fixed at 20; sort and product_name are sent only when non-empty, e.g. page
        // 1 with keyword "abc" and no sort gives page, limit and product_name only.
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("limit", 20);

        if (!TextUtils.isEmpty(sortOrder)) {
            params.put("sort", sortOrder);
        }
        if (!TextUtils.isEmpty(productName)) {
            params.put("product_name", productName);
        }


        EasyHttp.post(BigMemberSearchActivity.this)
                .api(YdnApi.getBigMemberProductList)
                .json(params)
                .request(new HttpCallback<>(new OnHttpListener() {

                    @Override
                    public void onSucceed(Object result) {
                        Logger.d(result.toString());
                        try {
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            int code = jsonObject.getInteger("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject resultObject = jsonObject.getJSONObject("data");
                                int count = resultObject.getInteger("count");
                                List<BigMemberEntity> list = JSON.parseArray(resultObject.getString("list"), BigMemberEntity.class);
                                // For modes 1 and 2 a non-empty list replaces the items, while an
                                // empty result keeps the previous items on screen.
                                if (mode == 1) { // 搜索

                                    if (list != null && list.size() != 0) {
                                        searchAdapter.setData(list);
                                    }
                                } else if (mode == 2) { // 刷新

                                    if (list != null && list.size() != 0) {
                                        searchAdapter.setData(list);
                                    }

                                    // Only a refresh has a pull indicator to close; the first load
                                    // leaves the layout untouched.
                                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                                } else { // 分页查询

                                    // An empty load-more page undoes the page increment and tells
                                    // the layout that no more data is available.
                                    if (list == null ||list.size() == 0) {
                                        currentPage--;
                                        if (mRefreshLayout != null) mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        // A non-empty load-more page is appended to the existing
                                        // items and the load-more indicator is closed.
                                        searchAdapter.addData(list);
                                        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                                    }
                                }
                            } else { // 数据获取失败了
                                // On a non-zero code only load-more undoes its page increment;
                                // both indicators are closed whatever mode started the request,
                                // and the server message is shown.
                                if (mode == 3) currentPage--;
                                if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                                mRefreshLayout.finishRefresh();
                                toast(msg);
                            }
                        } catch (Exception e) {
                            // A parsing error is handled like a server error, but without a toast.
                            if (mode == 3) currentPage--;
                            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A network failure shows the error message and resets the page and
                        // indicators the same way as a server error.
                        toast(e.getMessage());
                        if (mode == 3) currentPage--;
                        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                }));
    }

    /**
     * The title bar events are handled by the listener set in initData, so these overrides do
     * nothing.
     */
    @Override
    public void onRightClick(View view) {}

    @Override
    public void onTitleClick(View view) {}
}

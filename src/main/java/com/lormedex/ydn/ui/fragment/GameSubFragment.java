/*
 * Shows one page-by-page game list filtered by a single menu id, backed by a pull-to-refresh
 * layout and a status overlay. initData reads the menu id, wires the adapter and refresh listener,
 * then triggers the first load. Each load posts the current page to the game-center API and hands
 * the reply to a GameListListener that remembers its mode. The listener then fills or appends to
 * the shared adapter and finishes the refresh or load-more animation. The page field is shared
 * state: callers set it before calling loadData, and the listener rolls it back when a load-more
 * fails or returns nothing.
 */
package com.lormedex.ydn.ui.fragment;

import android.annotation.SuppressLint;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.status.StatusHost;
import app.ui.callback.GameSubCenterClickListener;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.GameCenterEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.ui.adapter.GameCenterAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GameSubFragment extends TitleBarFragment<MActivity> implements OnRefreshLoadMoreListener, StatusHost {
    public static final int DEFAULT_TYPE = 0;
    /**
     * One adapter instance, created in initData. Every response path writes into it, so it must
     * exist before the first loadData call.
     */
    public GameCenterAdapter adapter;
    public int menuId;
    /**
     * One-based page number sent with each request. It is incremented before a load-more request
     * and decremented again if that page fails or comes back empty.
     */
    public int page = 1;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    public WrapRecyclerView recyclerView;
    @BindView(R.id.statusLayout)
    public StatusLayout statusLayout;

    // Handles the game list response for the load mode it was created with
    class GameListListener implements OnHttpListener {
        /**
         * 1 for first load, 2 for refresh, 3 for load more, as passed to loadData. Any value other
         * than 1 or 2 takes the load-more branch.
         */
        final int mode;

        GameListListener(int mode) {
            this.mode = mode;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onSucceed(Object obj) {
            // Converting the response object to a JSON string and reparsing it lets the code read
            // code, msg and data by key whatever type the HTTP layer produced.
            JSONObject parseJsonObject = JSON.parseObject(JSON.toJSONString(obj));
            int intValue = parseJsonObject.getIntValue("code");
            String msg = parseJsonObject.getString("msg");
            // A code of 0 is treated as success. Any other code skips the list handling and takes
            // the failure path below with the server's msg.
            if (intValue == 0) {
                List items = JSON.parseArray(parseJsonObject.getJSONObject("data").getString("list"), GameCenterEntity.class);
                int current = this.mode;
                // On first load an empty list only hides the status view and leaves the adapter as
                // it was. No refresh state needs finishing here.
                if (current == 1) {
                    if (items == null || items.size() == 0) {
                        GameSubFragment.this.hideStatus();
                        return;
                    }
                    GameSubFragment.this.adapter.setData(items);
                    if (GameSubFragment.this.statusLayout.isShow()) {
                        GameSubFragment.this.statusLayout.hide();
                        return;
                    }
                    return;
                } else if (current == 2) {
                    if (items == null || items.size() == 0) {
                        GameSubFragment.this.adapter.clearData();
                        GameSubFragment.this.hideStatus();
                    } else {
                        GameSubFragment.this.adapter.setData(items);
                        if (GameSubFragment.this.statusLayout != null && GameSubFragment.this.statusLayout.isShow()) {
                            GameSubFragment.this.statusLayout.hide();
                        }
                    }
                    if (GameSubFragment.this.mRefreshLayout != null) {
                        GameSubFragment.this.mRefreshLayout.finishRefresh();
                        return;
                    }
                    return;
                } else if (items != null && items.size() != 0) {
                    GameSubFragment.this.adapter.addData(items);
                    if (GameSubFragment.this.mRefreshLayout != null) {
                        GameSubFragment.this.mRefreshLayout.finishLoadMore();
                        return;
                    }
                    return;
                } else {
                    // An empty page is undone: if page 3 returns nothing, page drops back to 2.
                    // The layout is then marked as having no more data, which stops further
                    // load-more requests.
                    GameSubFragment.decrementPage(GameSubFragment.this);
                    if (GameSubFragment.this.mRefreshLayout != null) {
                        GameSubFragment.this.mRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    return;
                }
            }
            // A non-zero code still has to end the running refresh or load-more animation, and a
            // failed load-more gives its page number back. A failed first load has no animation to
            // end.
            int failedMode = this.mode;
            if (failedMode == 2) {
                if (GameSubFragment.this.mRefreshLayout != null) {
                    GameSubFragment.this.mRefreshLayout.finishRefresh();
                }
            } else if (failedMode == 3) {
                GameSubFragment.decrementPage(GameSubFragment.this);
                if (GameSubFragment.this.mRefreshLayout != null) {
                    GameSubFragment.this.mRefreshLayout.finishLoadMore();
                }
            }
            // The retry action always restarts from page 1 in first-load mode, whichever mode
            // failed.
            GameSubFragment.this.setRetryListener(view -> {
                page = 1;
                loadData(1);
            });
            GameSubFragment.this.toast(msg);
        }

        @Override
        public void onFail(Exception exc) {
            // Network or parse failures follow the same cleanup as a non-zero code, but the toast
            // shows the exception message instead of the server msg.
            int current = this.mode;
            if (current == 2) {
                if (GameSubFragment.this.mRefreshLayout != null) {
                    GameSubFragment.this.mRefreshLayout.finishRefresh();
                }
            } else if (current == 3) {
                GameSubFragment.decrementPage(GameSubFragment.this);
                if (GameSubFragment.this.mRefreshLayout != null) {
                    GameSubFragment.this.mRefreshLayout.finishLoadMore();
                }
            }
            GameSubFragment.this.setRetryListener(view -> {
                page = 1;
                loadData(1);
            });
            GameSubFragment.this.toast(exc.getMessage());
        }
    }

    /**
     * Behaves like a post-decrement on the fragment's page. With page at 4 it returns 4 and leaves
     * page at 3. Callers here ignore the return value.
     */
    public static int decrementPage(GameSubFragment gameSubFragment) {
        int oldPage = gameSubFragment.page;
        gameSubFragment.page = oldPage - 1;
        return oldPage;
    }

    @Override
    public int getLayoutId() {
        return 2131427491;
    }

    @Override
    public void initData() {
        // A missing menu_id argument falls back to 0, which is then sent as the only tag.
        this.menuId = getBundle().getInt("menu_id", 0);
        this.recyclerView.setLayoutManager(new WLinearLayoutManager(getContext(), 1, false));
        GameCenterAdapter gameCenterAdapter = new GameCenterAdapter(getContext());
        this.adapter = gameCenterAdapter;
        // Row clicks are routed back to this fragment through GameSubCenterClickListener.
        gameCenterAdapter.listener = new GameSubCenterClickListener(this);
        gameCenterAdapter.setHasStableIds(true);
        this.recyclerView.setAdapter(this.adapter);
        this.mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The first request uses page 1 from the field initializer.
        loadData(1);
    }

    // mode: 1 = first load, 2 = refresh, 3 = load more
    public final void loadData(final int mode) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(this.menuId));
        HashMap hashMap = new HashMap();
        hashMap.put("page", Integer.valueOf(this.page));
        hashMap.put("limit", 20);
        hashMap.put("tag", arrayList);
        hashMap.put("type ", 2);
        // A new listener is created per request, so concurrent replies each apply their own mode.
        EasyHttp.post(this).api(YdnApi.gameCenter).json(hashMap).request(new HttpCallback<>(new GameListListener(mode)));
    }

    // Pull to refresh
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always starts again from the first page and replaces the list.
        this.page = 1;
        loadData(2);
    }

    // Load the next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before the request. The listener reverses this if the page turns out
        // empty or the request fails.
        this.page++;
        loadData(3);
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Supplies this fragment's status layout for the StatusHost interface.
        return this.statusLayout;
    }
}

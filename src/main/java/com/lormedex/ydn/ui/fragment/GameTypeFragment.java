/*
 * Shows a game menu list beside a page-by-page game list for the selected menu entry. initData
 * wires both adapters and the refresh listener, then requests the menu, whose listener takes over
 * from there. A menu selection sets menuId and calls loadData. The inline response listener fills
 * or extends the game list according to the captured mode and finishes the refresh layout's
 * animation. The page field is shared between the refresh callbacks and that listener, which rolls
 * it back when a load-more page fails or comes back empty.
 */
package com.lormedex.ydn.ui.fragment;

import android.annotation.SuppressLint;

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
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.GameCenterEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.ui.adapter.GameCenterAdapter;
import com.lormedex.ydn.ui.adapter.GameTypeItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.ui.callback.GameCenterItemClickListener;
import app.ui.callback.GameMenuHttpListener;
import app.ui.callback.GameTypeItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GameTypeFragment extends TitleBarFragment<MActivity> implements OnRefreshLoadMoreListener {
    /**
     * Adapter for the menu entries shown in rv_item. Its click listener drives which games are
     * loaded.
     */
    public GameTypeItemAdapter itemAdapter;
    public int menuId;
    /**
     * Adapter for the games of the selected menu entry. First load and refresh replace its rows,
     * and load more appends to them.
     */
    public GameCenterAdapter subAdapter;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_item)
    public WrapRecyclerView rv_item;
    @BindView(R.id.rv_sub)
    public WrapRecyclerView rv_sub;
    /**
     * One-based page number for the game list, moved up before a load-more and back down on
     * failure or an empty page.
     */
    public int page = 1;

    /**
     * Works like a post-decrement. With page 5 it returns 5 and leaves page at 4.
     */
    public static int decrementPage(GameTypeFragment gameTypeFragment) {
        int oldPage = gameTypeFragment.page;
        gameTypeFragment.page = oldPage - 1;
        return oldPage;
    }

    @Override
    public int getLayoutId() {
        return 2131427478;
    }

    @Override
    public void initData() {
        GameTypeItemAdapter gameTypeItemAdapter = new GameTypeItemAdapter(getContext());
        this.itemAdapter = gameTypeItemAdapter;
        // Choosing a menu entry switches menuId and restarts at page 1 in first-load mode.
        gameTypeItemAdapter.listener = new GameTypeItemClickListener(this);
        gameTypeItemAdapter.setHasStableIds(true);
        this.rv_item.setAdapter(this.itemAdapter);
        this.rv_sub.setLayoutManager(new WLinearLayoutManager(getContext(), 1, false));
        GameCenterAdapter gameCenterAdapter = new GameCenterAdapter(getContext());
        this.subAdapter = gameCenterAdapter;
        gameCenterAdapter.listener = new GameCenterItemClickListener(this);
        gameCenterAdapter.setHasStableIds(true);
        this.rv_sub.setAdapter(this.subAdapter);
        this.mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The game list is not requested here. It starts loading once the menu response is
        // handled.
        EasyHttp.get(this).api(YdnApi.gameMenu).request(new HttpCallback<>(new GameMenuHttpListener(this)));
    }

    // mode: 1 = first load, 2 = refresh, 3 = load more
    public final void loadData(final int mode) {
        // Sends the current page, 20 items per page, and the selected menuId as the only tag,
        // under the keys exactly as written.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(this.menuId));
        HashMap hashMap = new HashMap();
        hashMap.put("page", Integer.valueOf(this.page));
        hashMap.put("limit", 20);
        hashMap.put("tag", arrayList);
        hashMap.put("type ", 2);
        // The anonymous listener captures mode, so each reply is handled in the mode of the
        // request that produced it.
        EasyHttp.post(this).api(YdnApi.gameCenter).json(hashMap).request(new HttpCallback<>(new OnHttpListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSucceed(Object obj) {
                JSONObject parseJsonObject = JSON.parseObject(JSON.toJSONString(obj));
                int intValue = parseJsonObject.getIntValue("code");
                String string = parseJsonObject.getString("msg");
                if (intValue == 0) {
                    List items = JSON.parseArray(parseJsonObject.getJSONObject("data").getString("list"), GameCenterEntity.class);
                    int current = mode;
                    // Unlike load more, first load and refresh pass the parsed list to the adapter
                    // without checking whether it is empty.
                    if (current == 1) {
                        GameTypeFragment.this.subAdapter.setData(items);
                    } else if (current == 2) {
                        GameTypeFragment.this.subAdapter.setData(items);
                        if (GameTypeFragment.this.mRefreshLayout != null) {
                            GameTypeFragment.this.mRefreshLayout.finishRefresh();
                        }
                    } else if (items != null && items.size() != 0) {
                        GameTypeFragment.this.subAdapter.addData(items);
                        if (GameTypeFragment.this.mRefreshLayout != null) {
                            GameTypeFragment.this.mRefreshLayout.finishLoadMore();
                        }
                    } else {
                        // An empty page is given back: page 3 with no rows returns page to 2. The
                        // layout is then marked as having no more data.
                        GameTypeFragment.decrementPage(GameTypeFragment.this);
                        if (GameTypeFragment.this.mRefreshLayout != null) {
                            GameTypeFragment.this.mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A non-zero code ends the running animation and undoes a load-more page step.
                    // A failed first load only shows the message.
                    int failedMode = mode;
                    if (failedMode == 2) {
                        if (GameTypeFragment.this.mRefreshLayout != null) {
                            GameTypeFragment.this.mRefreshLayout.finishRefresh();
                        }
                    } else if (failedMode == 3) {
                        GameTypeFragment.decrementPage(GameTypeFragment.this);
                        if (GameTypeFragment.this.mRefreshLayout != null) {
                            GameTypeFragment.this.mRefreshLayout.finishLoadMore();
                        }
                    }
                    GameTypeFragment.this.toast(string);
                }
            }

            @Override
            public void onFail(Exception exc) {
                // Failure cleanup matches the non-zero code path, but the toast shows the
                // exception message.
                int current = mode;
                if (current == 2) {
                    if (GameTypeFragment.this.mRefreshLayout != null) {
                        GameTypeFragment.this.mRefreshLayout.finishRefresh();
                    }
                } else if (current == 3) {
                    GameTypeFragment.decrementPage(GameTypeFragment.this);
                    if (GameTypeFragment.this.mRefreshLayout != null) {
                        GameTypeFragment.this.mRefreshLayout.finishLoadMore();
                    }
                }
                GameTypeFragment.this.toast(exc.getMessage());
            }
        }));
    }

    // Pull to refresh
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page and replaces the list.
        this.page = 1;
        loadData(2);
    }

    // Load the next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and the listener undoes the step if the page
        // fails or is empty.
        this.page++;
        loadData(3);
    }
}

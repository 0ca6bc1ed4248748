/*
 * Shows a two-column, paged grid of games priced against a source price, with category tabs, a
 * search box and pull-to-refresh with load-more. start() stores the caller's GameSelectListener in
 * a static field and passes the price in the intent, and initData reads that price back before any
 * request. loadGames posts page, limit, sort, price and keyword, then replaces or appends adapter
 * data according to a direction code. The code is 1 for replace, 2 for a pull refresh and 3 for
 * load-more; the one-shot replaceList flag overrides it. The page counter moves ahead before a
 * load-more and is rolled back whenever that load fails or comes back empty.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.ChooseGameEntity;
import com.lormedex.ydn.entity.CommonCategoryEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.ChooseGameAdapter;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import app.ui.listener.ChooseGameAdapterListener;
import app.ui.listener.ChooseGameLayoutListener;
import app.ui.listener.SearchClickListener;
import app.widget.tab.TabIndicatorConfig;
import app.ui.titlebar.TitleBarListener;
import app.util.text.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择游戏
 */
public class ChooseGameActivity extends MActivity
        implements OnRefreshLoadMoreListener {

    @BindView(R.id.titlebar)
    public TitleBar titlebar;
    @BindView(R.id.tab_layout_inside)
    public DslTabLayout tab_layout_inside;
    @BindView(R.id.rv_game)
    public RecyclerView rv_game;
    @BindView(R.id.search_edit_text)
    public EditText search_edit_text;
    @BindView(R.id.search_button)
    public Button search_button;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Created in initData before the RecyclerView is given it; item clicks go to
     * ChooseGameAdapterListener.
     */
    public ChooseGameAdapter adapter;
    /**
     * The page index starts at 1; onRefresh resets it to 1, and onLoadMore increments it before
     * the request is made.
     */
    public int page = 1;
    /**
     * When true, the next successful response replaces the list whatever its direction is, and the
     * flag then resets to false.
     */
    public boolean replaceList = false;
    /**
     * Sent as "sort" with every request; it starts at "hot".
     */
    public String sort = "hot";
    /**
     * Overwritten in initData from the intent extra, with 32 as the default, and sent as
     * "source_price".
     */
    public double price;
    /**
     * Sent as "product_name"; onRefresh clears it, so a pull refresh drops any search term.
     */
    public String keyword = "";
    public ChooseGameEntity selectedGame;
    /**
     * Static, so it holds the listener passed to the most recent start() call and is shared by
     * every instance of this activity.
     */
    public static GameSelectListener gameSelectListener;

    public interface GameSelectListener {
        void onGameSelected(int id, String name);
    }

    /**
     * The listener is stored before the activity starts, so it is already in place when the new
     * instance reads it.
     */
    public static void start(Context context, GameSelectListener listener, double price) {
        Intent intent = new Intent(context, ChooseGameActivity.class);
        intent.putExtra("price", price);
        gameSelectListener = listener;
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_game;
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    /**
     * Direction 2 replaces the adapter contents and ends the refresh animation.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        keyword = "";
        loadGames(2);
    }

    /**
     * Direction 3 appends data; if that page fails or is empty, loadGames undoes this increment.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadGames(3);
    }

    public Dialog loadingDialog;

    @Override
    public void initData() {
        // A loading dialog with a transparent window background, so only the dialog_loading
        // content shows.
        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setContentView(R.layout.dialog_loading);
        adapter = new ChooseGameAdapter(getContext());
        // The intent value takes precedence over the field's initial 32.
        price = getIntent().getDoubleExtra("price", 32d);
        titlebar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
        TabIndicatorConfig indicatorConfig = tab_layout_inside.tabIndicator;
        indicatorConfig.indicatorWidth = 60;
        indicatorConfig.indicatorHeight = 10;
        tab_layout_inside.addOnLayoutChangeListener(new ChooseGameLayoutListener(this));
        search_button.setOnClickListener(new SearchClickListener(this));
        // Two columns; each request asks for 16 items, which fills eight rows.
        rv_game.setLayoutManager(new GridLayoutManager(this, 2));
        rv_game.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.onItemClickListener = new ChooseGameAdapterListener(this);
        // One tab view is inflated per category returned by CommonDataHelper; an empty list adds
        // no tabs.
        List<CommonCategoryEntity> gameTypes = CommonDataHelper.getInstance().getGameType();
        int padding = DensityUtil.dp2px(getContext(), 14);
        for (int i = 0; i < gameTypes.size(); i++) {
            String title = gameTypes.get(i).getName();
            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_new_head, null);
            TextView tabView = headView.findViewById(R.id.tv_name);
            // The helper returns an index, and only the tab at that index gets the scaled padding;
            // if no index matches, such as -1, no tab gets it.
            int chooseItem = TextHelper.setTextAndSize(tabView, title, gameTypes, -1);
            if (i == chooseItem) {
                TextHelper.setPaddingScaled(padding, 5, 4, tabView, padding, 0, 0);
            }
            tab_layout_inside.addView(tabView);
        }
    }


    /**
     * Fetches one page for the given direction: 1 replaces, 2 replaces and ends the refresh, and 3
     * appends or marks the end of the data.
     */
    public final void loadGames(int direction) {
        // A fresh list for each call, so results from different requests never mix.
        List<ChooseGameEntity> datas = new ArrayList<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("limit", 16);
        hashMap.put("sort", sort);
        hashMap.put("source_price", price);
        hashMap.put("product_name", keyword);
        EasyHttp.post(this)
                .api(YdnApi.chooseGame)
                .json(hashMap)
                .request(new HttpCallback<>(new OnHttpListener() {

                    @Override
                    public void onFail(Exception e) {
                        Logger.d(e.getMessage());
                        // A failed load-more gives its page number back, so the next attempt asks
                        // for the same page again.
                        if (direction == 3) {
                            page--;
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSucceed(Object result) {
                        try {
                            Logger.d(result.toString());
                            JSONObject json = JSON.parseObject(result.toString());
                            // getInteger returns a boxed value; a missing "code" makes the
                            // unboxing throw, and the outer catch handles that.
                            int code = json.getInteger("code");
                            // data.list is read before code is checked, so a response without it
                            // ends in the outer catch and not in the non-zero branch.
                            JSONArray listArray = json.getJSONObject("data").getJSONArray("list");
                            if (code == 0) {
                                for (int i = 0; i < listArray.size(); i++) {
                                    // Entries that fail to convert are skipped one at a time, so a
                                    // single malformed entry does not drop the whole page.
                                    try {
                                        ChooseGameEntity entity = JSON.toJavaObject(listArray.getJSONObject(i), ChooseGameEntity.class);
                                        datas.add(entity);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // replaceList takes precedence over direction, so a replace
                                // request also replaces the list when it arrives as a load-more.
                                if (replaceList) {
                                    adapter.setData(datas);
                                    replaceList = false;
                                } else {
                                    // Any refresh in progress ends here for every direction.
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                    }
                                    if (direction == 1) {
                                        adapter.setData(datas);
                                    } else if (direction == 2) {
                                        adapter.setData(datas);
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishRefresh();
                                        }
                                    } else {
                                        // For example, if page 3 returns nothing, page drops back
                                        // to 2, so a later load-more asks for page 3 again, and
                                        // the footer shows no more data.
                                        if (listArray.size() == 0) {
                                            //已无更多数据
                                            page--;
                                            if (mRefreshLayout != null) {
                                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                                            }
                                        } else {
                                            //未到底，累加数据
                                            adapter.addData(datas);
                                            if (mRefreshLayout != null) {
                                                mRefreshLayout.finishLoadMore();
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Non-zero code: direction 2 ends the refresh, direction 3 rolls
                                // the page back and ends the load-more, and direction 1 changes
                                // nothing.
                                if (direction == 2) {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                    }
                                } else if (direction == 3) {
                                    page--;
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A parse or type error is handled like a network failure: the page is
                            // rolled back for load-more and both animations stop.
                            if (direction == 3) {
                                page--;
                            }
                            e.printStackTrace();
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                }));
    }
}

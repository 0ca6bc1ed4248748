/*
 * Screen that lists all games by category in a non-swipeable pager under a tab layout. initData
 * creates an empty fragment pager adapter, then requests gameMenu; the reply goes to
 * AllGameTabsHttpListener, which receives this activity, so the tabs and pages appear only after
 * that request succeeds.
 */
package com.lormedex.ydn.ui.activity;

import butterknife.BindView;

import com.base.FragmentPagerAdapter;
import com.base.https.EasyHttp;
import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import app.ui.listener.AllGameTabsHttpListener;

/**
 * 全部游戏：每个游戏分类一个标签页（GameSubFragment），标签由 AllGameTabsHttpListener 按 gameMenu 建立
 */
public class AllGameActivity extends MActivity {

    @BindView(R.id.tab_layout_inside)
    public DslTabLayout tab_layout_inside;
    @BindView(R.id.view_pager)
    public NoScrollViewPager view_pager;
    /**
     * Public and created before the request is sent, so it already exists when the reply listener
     * runs.
     */
    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_game;
    }

    @Override
    public void initData() {
        pagerAdapter = new FragmentPagerAdapter<>(this);
        EasyHttp.get(this).api(YdnApi.gameMenu)
                .request(new HttpCallback<>(new AllGameTabsHttpListener(this)));
    }
}

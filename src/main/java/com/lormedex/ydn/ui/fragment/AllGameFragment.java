/*
 * Fragment that pairs a tab strip with a view pager for game categories. It supplies its layout,
 * and in initData it creates an empty pager adapter and then requests the game menu over HTTP,
 * handing the reply to AllGameMenuCallback, which is given this fragment.
 */
package com.lormedex.ydn.ui.fragment;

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

import app.ui.callback.AllGameMenuCallback;

/**
 *    desc   : 全部游戏
 */
public class AllGameFragment extends TitleBarFragment<MActivity> {

    public static final int defaultTabIndex = 0;

    @BindView(R.id.view_pager)
    public NoScrollViewPager view_pager;
    @BindView(R.id.tab_layout_inside)
    public DslTabLayout tab_layout_inside;
    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_game;
    }

    @Override
    public void initData() {
        // The adapter is created before the request is sent, so the field is already set whenever
        // the callback, which holds this fragment, runs.
        pagerAdapter = new FragmentPagerAdapter<>(this);
        EasyHttp.get(this).
                api(YdnApi.gameMenu).
                request(new HttpCallback<>(new AllGameMenuCallback(this)));
    }
}

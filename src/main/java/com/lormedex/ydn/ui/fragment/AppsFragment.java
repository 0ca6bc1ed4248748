/*
 * Hosts the apps tab: a pager with recommend, essential and sort pages, a matching tab strip, and
 * entry points to download management and search. initData reads the app categories from
 * CommonDataHelper, passes one category id to each page as "menu_id", builds one tab per page from
 * the category names, then attaches the adapter to the pager and links pager and tabs. Page order
 * and tab order both follow the category list, so index i of one is index i of the other.
 */
package com.lormedex.ydn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.text.TextHelper;
import com.base.FragmentPagerAdapter;
import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.CommonCategoryEntity;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.ui.activity.DownloadManageActivity;
import com.lormedex.ydn.ui.activity.SearchActivity;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用TAB
 */
public class AppsFragment extends TitleBarFragment<MActivity> {

    @BindView(R.id.tab_layout_inside)
    public DslTabLayout tab_layout_inside;
    @BindView(R.id.view_pager)
    public NoScrollViewPager view_pager;
    @BindView(R.id.rl_download)
    public RelativeLayout rl_download;
    @BindView(R.id.ll_search)
    public LinearLayout ll_search;

    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;

    @Override
    public int getLayoutId() {
        return 2131427463;
    }

    /**
     * Needs at least three categories: the first three give the menu_id of the recommend,
     * essential and sort pages, and get throws if fewer exist. A tab is added for each of the
     * three pages.
     */
    @Override
    public void initData() {
        // The adapter takes this fragment as its host; pages are added only after all three are
        // built.
        pagerAdapter = new FragmentPagerAdapter<>(this);

        setOnClickListener(rl_download, ll_search);

        List<CommonCategoryEntity> typeEntities = CommonDataHelper.getInstance().getApplicationCategoryEntity();

        List<TitleBarFragment> fragments = new ArrayList<>();

        /**推荐应用*/
        int recommendType = typeEntities.get(0).getId(); //0：推荐应用；1：必备应用；2：更多应用分类
        AppsRecommendFragment recommendFragment = new AppsRecommendFragment();
        Bundle recommendBundle = new Bundle();
        recommendBundle.putInt("menu_id", recommendType);
        recommendFragment.setArguments(recommendBundle);
        fragments.add(recommendFragment);

        /**必备应用*/
        int essentialType = typeEntities.get(1).getId(); //0：推荐应用；1：必备应用；2：更多应用分类
        AppsEssentialFragment essentialFragment = new AppsEssentialFragment();
        Bundle essentialBundle = new Bundle();
        essentialBundle.putInt("menu_id", essentialType);
        essentialFragment.setArguments(essentialBundle);
        fragments.add(essentialFragment);

        /**更多应用分类*/
        int moreType = typeEntities.get(2).getId(); //0：推荐应用；1：必备应用；2：更多应用分类
        AppsSortFragment sortFragment = new AppsSortFragment();
        Bundle sortBundle = new Bundle();
        sortBundle.putInt("menu_id", moreType);//更多应用分类
        sortFragment.setArguments(sortBundle);
        fragments.add(sortFragment);

        // Holds 14 dp in pixels. It is passed as two of the padding arguments for the one tab
        // whose index equals the value returned by setTextAndSize.
        int defaultSelectColor = DensityUtil.dp2px(getContext(), 14);
        for (int i = 0; i < fragments.size(); i++) {
            // Names come from the same category list as the menu ids, so tab i's label belongs to
            // the category whose id page i received.
            String name = typeEntities.get(i).getName();
            // A new item view is inflated for each tab with no parent, and only the view found by
            // tv_name is added to the tab layout.
            View tabNavItem = LayoutInflater.from(getActivity()).inflate(2131427530, null);
            TextView tvNavName = tabNavItem.findViewById(R.id.tv_name);
            int defaultTextSize = TextHelper.setTextAndSize(tvNavName, name, typeEntities, -1);
            if (i == defaultTextSize) {
                int topPadding = 5;
                int bottomPadding = 4;
                TextHelper.setPaddingScaled(defaultSelectColor, topPadding, bottomPadding, tvNavName, defaultSelectColor, 0, 0);
            }
            tab_layout_inside.addView(tvNavName);
        }


        for (int i = 0; i < fragments.size(); i++) {
            TitleBarFragment fragment = fragments.get(i);
            pagerAdapter.addFragment(fragment);
        }

        // Lazy mode is set before setAdapter so the pager uses it from the first page it shows.
        pagerAdapter.setLazyMode(true); //lazy模式
        view_pager.setAdapter(pagerAdapter);

        TextHelper.setupPagers(view_pager, "viewPager", view_pager, tab_layout_inside, Boolean.FALSE);

        tab_layout_inside.i.indicatorWidth = 60;
        tab_layout_inside.i.indicatorHeight = 10;
        tab_layout_inside.i.indicatorYOffset = 0;
        // Starts on the first page, the recommend apps.
        view_pager.setCurrentItem(0);
    }


    @Override
    public void onClick(View view) {
        // Both buttons only open another screen and need no data from this fragment.
        if (view == rl_download) {  //下载管理
            DownloadManageActivity.launch(getContext());
        } else if (view == ll_search) {  //搜索
            SearchActivity.start(getContext());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MemberEntity memberEntity = Constant.memberEntity;
        if (memberEntity != null) {
            memberEntity.getIs_mess();
        }
    }
}

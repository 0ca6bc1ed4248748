/*
 * Shows the balance history as three pages with a tab strip. The pages are always three
 * BalanceDetailFragments with indices 0, 1 and 2. The tab titles come from the category list held
 * by CommonDataHelper. The tab count follows that list while the page count stays at three, so tab
 * i and page i line up only as far as both go.
 */
package com.lormedex.ydn.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.FragmentPagerAdapter;
import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.CommonCategoryEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.ui.fragment.BalanceDetailFragment;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.widget.tab.TabIndicatorConfig;
import app.util.text.TextHelper;

public class BalanceDetailActivity extends MActivity {


    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;

    @BindView(R.id.view_pager)
    public NoScrollViewPager view_pager;
    @BindView(R.id.tab_layout_inside)
    public DslTabLayout tab_layout_inside;

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    /**
     * Asks for dark status bar icons and text on this screen.
     */
    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131427362;
    }

    @Override
    public void initData() {
        FragmentPagerAdapter<TitleBarFragment> pagerAdapter = new FragmentPagerAdapter<>(this);
        this.pagerAdapter = pagerAdapter;

        // One tab is created per entry, using each entry's name.
        List<CommonCategoryEntity> list = CommonDataHelper.getInstance().getBalanceDetailEntity();
        List<TitleBarFragment> fragmentList = new ArrayList<>();
        // Indices 0, 1 and 2 select which detail list each page shows, in tab order.
        fragmentList.add(BalanceDetailFragment.newInstance(0));
        fragmentList.add(BalanceDetailFragment.newInstance(1));
        fragmentList.add(BalanceDetailFragment.newInstance(2));
        // 14dp converted to pixels, used below as the padding base.
        int textSize = DensityUtil.dp2px(getContext(), 14.0F);
        for (int i = 0; i < list.size(); i++) {
            String title = list.get(i).getName();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(2131427530, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            // Only the tab whose position equals the index returned by setTextAndSize gets the
            // extra scaled padding; every other tab keeps its inflated padding.
            if (i == TextHelper.setTextAndSize(textView, title, list, -1)) {
                TextHelper.setPaddingScaled(textSize, 5, 4, textView, textSize, 0, 0);
            }
            tab_layout_inside.addView(textView);
        }

        for (int i = 0; i < fragmentList.size(); i++) {
            pagerAdapter.addFragment(fragmentList.get(i));
        }

        pagerAdapter.setLazyMode(true);
        view_pager.setAdapter(pagerAdapter);
        TextHelper.setupPagers(view_pager, "viewPager", view_pager, tab_layout_inside, Boolean.FALSE);
        TabIndicatorConfig indicatorConfig = tab_layout_inside.indicatorConfig;
        indicatorConfig.indicatorWidth = 60;
        // Indicator is 60 wide and 8 high, with no vertical offset.
        indicatorConfig.indicatorHeight = 8;
        indicatorConfig.indicatorYOffset = 0;
        // Always opens on the first page.
        view_pager.setCurrentItem(0);
    }


}

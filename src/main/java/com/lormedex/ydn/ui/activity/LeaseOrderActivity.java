/*
 * Builds a tabbed lease-order screen. A top tab strip comes from category entities supplied by
 * CommonDataHelper, and a non-swipeable pager holds three LeaseOrderFragment pages for indices 0,
 * 1 and 2. Tab views are created from the entity list, while the page count is fixed at three, so
 * the two counts are set independently. TextHelper links the pager to the tab layout, the tab
 * indicator's size is set, and the pager opens on its first page.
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
import com.lormedex.ydn.ui.fragment.LeaseOrderFragment;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.text.TextHelper;
import app.widget.tab.TabIndicatorConfig;

/**
 * 租赁订单
 */
public class LeaseOrderActivity extends MActivity {

    public static final int defaultValue = 0;

    @BindView(R.id.tab_layout_inside)
    public DslTabLayout tab_layout_inside;
    @BindView(R.id.view_pager)
    public NoScrollViewPager view_pager;

    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lease_order;
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {


    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }


    @Override
    public void initData() {
        pagerAdapter=new FragmentPagerAdapter(this);
        List<CommonCategoryEntity> entityList = CommonDataHelper.getInstance().getLeaseOrderEntity();
        List<TitleBarFragment> fragmentList=new ArrayList<>();
        fragmentList.add(LeaseOrderFragment.newInstance(0));
        fragmentList.add(LeaseOrderFragment.newInstance(1));
        fragmentList.add(LeaseOrderFragment.newInstance(2));

        //动态添加顶部指示器tabITem
        int padding = DensityUtil.dp2px(getContext(), 14f);
        for (int i = 0; i < entityList.size(); i++) {
            String tabStr = entityList.get(i).getName();
            // Each tab gets its own inflated text view; a null parent means no layout params are
            // taken from the tab layout.
            TextView tabItem = LayoutInflater.from(getActivity()).inflate(R.layout.tab_top_item,null).findViewById(R.id.tab_item_text);
            // Only the tab whose position equals the index returned here receives the scaled
            // padding.
            int index = TextHelper.setTextAndSize(tabItem, tabStr,entityList,-1);
            if (i == index) {
                TextHelper.setPaddingScaled(padding,5,4,tabItem,padding,0,0);
            }
            tab_layout_inside.addView(tabItem);
        }
        for (int i = 0; i < fragmentList.size(); i++) {
            pagerAdapter.addFragment(fragmentList.get(i));
        }

        // Lazy mode is switched on before the adapter is attached to the pager.
        pagerAdapter.setLazyMode(true);
        view_pager.setAdapter(pagerAdapter);

        TextHelper.setupPagers(view_pager,"viewPager",view_pager,tab_layout_inside,false);
        // 顶部指示器参数
        TabIndicatorConfig indicatorConfig = tab_layout_inside.i;
        indicatorConfig.indicatorWidth = 60;
        indicatorConfig.indicatorHeight = 8;
        indicatorConfig.indicatorStyle = 0;

        view_pager.setCurrentItem(0);
    }
}

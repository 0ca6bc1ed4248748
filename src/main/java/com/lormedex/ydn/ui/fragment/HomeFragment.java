/*
 * Builds the home screen: a tab strip labelled from CommonDataHelper's home category list, above a
 * non-swiping pager of three fixed child fragments. initData runs the whole setup in order: it
 * creates the adapter and indicator style, colors them through applyTheme, inflates one label per
 * category, fills the adapter, links pager and tabs through TextHelper.setupPagers and finally
 * opens the default page. Tapping the search row opens SearchActivity, and a main-thread event
 * with code 10086 moves the pager to the second page.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.FragmentPagerAdapter;
import com.base.R;
import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.CommonCategoryEntity;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.ui.activity.SearchActivity;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import androidx.core.content.ContextCompat;

import app.ui.callback.HomePageChangeListener;
import app.widget.tab.TabIndicatorConfig;
import app.client.core.widget.tab.TabIndicatorStyle;
import app.util.text.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页界面
 */
public class HomeFragment extends TitleBarFragment<MActivity> {

    /**
     * Opened at the end of initData; 0 selects the first fragment added, HHomeFragment.
     */
    public static final int DEFAULT_TAB = 0;

    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;

    @BindView(R.id.tab_layout_inside)
    public DslTabLayout tab_layout_inside;
    @BindView(R.id.view_pager)
    public NoScrollViewPager view_pager;
    @BindView(R.id.rl_search)
    public RelativeLayout rl_search;
    @BindView(R.id.iv_search)
    public ImageView iv_search;

    public TabIndicatorStyle tabIndicator;

    @Override
    public int getLayoutId() {
        return R.layout.home_recommend;
    }

    @Override
    public void initData() {
        pagerAdapter = new FragmentPagerAdapter<>(this);
        tabIndicator = new TabIndicatorStyle(tab_layout_inside);
        // Must come after tabIndicator is created, since applyTheme skips all styling while it is
        // null.
        applyTheme(true);

        setOnClickListener(rl_search);

        List<CommonCategoryEntity> tabItemList = CommonDataHelper.getInstance().getHomeCategoryEntity();
        List<TitleBarFragment<MActivity>> fragments = new ArrayList<>();
        fragments.add(new HHomeFragment());
        fragments.add(new HGameLibFragment());
        fragments.add(new HComputerFragment());

        // 14 dp converted to pixels for the device density, passed below as the first and fifth
        // padding arguments.
        int radius = DensityUtil.dp2px(getContext(), 14);

        for (int i = 0; i < tabItemList.size(); i++) {
            String title = tabItemList.get(i).getName();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_item_recommend_tab_layout, null);
            TextView tv = view.findViewById(R.id.tv_title_view);
            // setTextAndSize fills the label and returns a position in the category list; only the
            // label at that position gets the extra padding.
            int index = TextHelper.setTextAndSize(tv, title, tabItemList, -1);
            if (i == index) {
                TextHelper.setPaddingScaled(
                        radius,
                        5,
                        4,
                        tv,
                        radius,
                        0,
                        0);
            }
            tab_layout_inside.addView(tv);
        }
        for (int i = 0; i < fragments.size(); i++) {
            pagerAdapter.addFragment(fragments.get(i));
        }

        pagerAdapter.setLazyMode(true); // 开启懒加载
        view_pager.setAdapter(pagerAdapter); // 设置适配器对象
        TextHelper.setupPagers(view_pager, "viewPager", view_pager, tab_layout_inside, false);

        view_pager.addOnPageChangeListener(new HomePageChangeListener(this));

        TabIndicatorConfig config = tab_layout_inside.i;
        config.indicatorWidth = 60; // 指定游标的长度
        config.indicatorHeight = 8;  // 指定游标的高度
        config.indicatorStyle = 0;
        view_pager.setCurrentItem(DEFAULT_TAB); // 展示默认的Tab对应的ViewPager子页面
    }


    /**
     * isDark only changes the selected color, C3D3D3D when true and C3E3E3E otherwise, so with
     * false both states share one color. Nothing happens until both tabIndicator and the bound tab
     * strip exist.
     */
    public final void applyTheme(boolean isDark) {
        if (tabIndicator != null && tab_layout_inside != null) {

            // 内部滑块状态切换
            tabIndicator.normalColor = ContextCompat.getColor(this.getContext(), R.color.C3E3E3E);
            tabIndicator.selectedColor = ContextCompat.getColor(this.getContext(), isDark ? R.color.C3D3D3D : R.color.C3E3E3E);
            tabIndicator.colorEnabled = true;
            tab_layout_inside.B(tabIndicator);
            tab_layout_inside.e().h();

            iv_search.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.icon_ball_search));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == rl_search) {
            SearchActivity.start(getContext());
        }
    }

    @Override
    public void onMainThread(EventMessage message) {
        super.onMainThread(message);
        // The message is checked for null before getCode is read; other codes are left to the base
        // class handling called above.
        if (message != null && 10086 == message.getCode()) {
            // If the views are already unbound and null, the exception is printed instead of
            // escaping event delivery.
            try {
                this.view_pager.setCurrentItem(1);
                this.tab_layout_inside.k = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}

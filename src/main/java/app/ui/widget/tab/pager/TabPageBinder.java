/*
 * Keeps a DslTabLayout and a ViewPager in step in both directions. The constructor registers this
 * object on both widgets and selects the tab for the current page. After that, a page change
 * selects the matching tab, and a tab selection moves the pager.
 */
package app.ui.widget.tab.pager;

import androidx.viewpager.widget.ViewPager;

import com.lormedex.ydn.widget.tablayout.DslTabLayout;

/**
 * 把 DslTabLayout 与 ViewPager 联动：点标签切页，翻页时选中对应标签
 */
public class TabPageBinder extends ViewPager.SimpleOnPageChangeListener implements DslTabLayout.OnTabSelectListener {

    public final ViewPager viewPager;
    public final DslTabLayout tabLayout;
    /** 点标签切页时是否带滑动动画 */
    public final boolean smoothScroll;

    public TabPageBinder(ViewPager viewPager, DslTabLayout tabLayout, Boolean smoothScroll) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        this.smoothScroll = smoothScroll;
        viewPager.addOnPageChangeListener(this);
        tabLayout.setOnTabSelectListener(this);
        // The page listener only fires on later changes, so the tab is matched to the pager's
        // current page once here.
        tabLayout.setCurrentItem(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentItem(position);
    }

    @Override
    public void onTabSelected(int index) {
        viewPager.setCurrentItem(index, smoothScroll);
    }
}

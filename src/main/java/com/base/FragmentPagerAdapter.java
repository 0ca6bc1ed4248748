/*
 * A pager adapter over a list of fragments, added in display order through addFragment, which also
 * controls how many pages the ViewPager keeps alive. It captures its ViewPager on the first
 * startUpdate and then sets the offscreen page limit from the lazy flag. In lazy mode only
 * neighbours are kept; otherwise every page is kept.
 */
package com.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : Fragment 的 ViewPager 适配器，只有当前页会进入 onResume（MFragment 在首次 onResume 时加载）
 */
public final class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    /** Fragment 集合 */
    private final List<F> mFragmentSet = new ArrayList<>();

    /** 当前 ViewPager */
    private ViewPager mViewPager;

    /** 懒加载：只预加载相邻的页面，否则所有页面一起加载 */
    private boolean mLazyMode;

    public FragmentPagerAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public FragmentPagerAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    private FragmentPagerAdapter(FragmentManager manager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page's fragment reaches
        // RESUMED, and the other created pages stay STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        // The pager is only known once it starts an update, so a setLazyMode call made before
        // attaching is applied here.
        if (mViewPager == null && container instanceof ViewPager) {
            mViewPager = (ViewPager) container;
            refreshLazyMode();
        }
    }

    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }

    /**
     * 获取某个 Fragment 的索引（没有就返回 -1）
     */
    public int getFragmentIndex(Class<? extends F> clazz) {
        for (int i = 0; i < mFragmentSet.size(); i++) {
            // The class must match exactly, so a subclass of clazz doesn't count, and the first
            // match wins.
            if (mFragmentSet.get(i).getClass() == clazz) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 设置懒加载模式
     */
    public void setLazyMode(boolean lazy) {
        mLazyMode = lazy;
        refreshLazyMode();
    }

    private void refreshLazyMode() {
        if (mViewPager == null) {
            return;
        }
        // Example: with 4 fragments and lazy mode off, the limit is 4, so all pages stay created;
        // with lazy mode on, one page is kept on each side. Math.max keeps the limit at 1 while
        // the list is empty. The count is read at the moment this runs.
        mViewPager.setOffscreenPageLimit(mLazyMode ? 1 : Math.max(1, getCount()));
    }
}

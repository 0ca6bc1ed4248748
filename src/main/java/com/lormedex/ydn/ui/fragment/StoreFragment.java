/*
 * Builds a store screen with a search box, a row of text tabs and a pager of three child
 * fragments. initData reads the shared category list and gives the ids of its first three entries
 * to the hot, type and member pages as the "menu_id" argument. It then inflates one tab per
 * category and passes the pager and tab layout to TextHelper.setupPagers. Tapping the search box
 * opens SearchActivity.
 */
package com.lormedex.ydn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.base.FragmentPagerAdapter;
import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.CommonCategoryEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.ui.activity.SearchActivity;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.widget.tab.TabIndicatorConfig;
import app.util.text.TextHelper;

public class StoreFragment extends TitleBarFragment<MActivity> {
    @BindView(R.id.tab_layout_inside)
    public DslTabLayout tab_layout_inside;
    @BindView(R.id.view_pager)
    public NoScrollViewPager view_pager;
    @BindView(R.id.rl_search)
    public RelativeLayout rl_search;

    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;


    public StoreFragment() {
    }


    @Override
    public void initData() {
        pagerAdapter = new FragmentPagerAdapter<>(this);
        setOnClickListener(rl_search);

        List<CommonCategoryEntity> commonCategoryEntities = CommonDataHelper.getInstance().getCommonCategoryEntity();

        List<Fragment> list = new ArrayList<>();

        // Indexes 0, 1 and 2 are read directly, so the category list must hold at least three
        // entries, or get throws IndexOutOfBoundsException.
        int menu_id1= commonCategoryEntities.get(0).getId();
        Fragment hotFragment = new GameHotFragment();
        Bundle hotBundle = new Bundle();
        hotBundle.putInt("menu_id", menu_id1);
        hotFragment.setArguments(hotBundle);
        list.add(hotFragment);

        int menu_id2= commonCategoryEntities.get(1).getId();
        Fragment typeFragment = new GameTypeFragment();
        Bundle typeBundle = new Bundle();
        typeBundle.putInt("menu_id", menu_id2);
        typeFragment.setArguments(typeBundle);
        list.add(typeFragment);

        int menu_id3= commonCategoryEntities.get(2).getId();
        Fragment memberFragment = new BigMemberFragment();
        Bundle memberBundle = new Bundle();
        memberBundle.putInt("menu_id", menu_id3);
        memberFragment.setArguments(memberBundle);
        list.add(memberFragment);

        // 14 dp converted to pixels for the current screen density, used as padding for a tab
        // below.
        int pd = DensityUtil.dp2px(getContext(), 14);
        // Creates one tab per category, while the pager holds exactly three pages.
        for (int i = 0; i < commonCategoryEntities.size(); i++) {
            String menu = commonCategoryEntities.get(i).getName();
            TextView textNormal = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_top, null)
                    .findViewById(R.id.text);
            // Padding with pd is applied only to the tab whose index equals the value
            // setTextAndSize returns.
            if (i == TextHelper.setTextAndSize(textNormal, menu, commonCategoryEntities, -1)) {
                TextHelper.setPaddingScaled(pd, 5, 4, textNormal, pd, 0, 0);
            }
            tab_layout_inside.addView(textNormal);
        }


        for (int i = 0; i < list.size(); i++) {
            // The cast requires every page to extend TitleBarFragment, the element type the
            // adapter takes.
            TitleBarFragment item = (TitleBarFragment) list.get(i);
            pagerAdapter.addFragment(item);
        }
        pagerAdapter.setLazyMode(true);
        view_pager.setAdapter(pagerAdapter);
        TextHelper.setupPagers(view_pager, "viewPager", view_pager, tab_layout_inside, Boolean.FALSE);
        // tab indicator appearance
        TabIndicatorConfig config = tab_layout_inside.connected;
        config.indicatorWidth = 60;
        config.indicatorHeight = 8;
        config.indicatorYOffset = 0;

        // Opens on the first page, the hot fragment.
        view_pager.setCurrentItem(0);


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onClick(View view) {
        // rl_search is the only view registered for clicks, in initData.
        if (view == rl_search) {
            SearchActivity.start(getContext());
        }
    }

}

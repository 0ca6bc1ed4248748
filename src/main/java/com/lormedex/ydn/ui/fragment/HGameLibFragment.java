/*
 * Builds the game library screen as a tab strip over a pager. initData takes the tab titles from
 * the game library categories in CommonDataHelper. It takes the pages from AppConfig flags: a PC
 * page always, then an app store page and an H5 page when each is enabled. So the tab count and
 * the page count come from separate sources, and TextHelper.setupPagers then links the pager with
 * the tab layout.
 */
package com.lormedex.ydn.ui.fragment;

import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.base.FragmentPagerAdapter;
import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.CommonCategoryEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.text.TextHelper;

public class HGameLibFragment extends TitleBarFragment<MActivity> {
    @BindView(R.id.tab_layout_inside)
    public DslTabLayout tab_layout_inside;
    @BindView(R.id.view_pager)
    public NoScrollViewPager view_pager;

    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;

    @Override
    public int getLayoutId() {
        return 2131427481;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void initData() {
        pagerAdapter = new FragmentPagerAdapter<>(this);
        List<CommonCategoryEntity> list = CommonDataHelper.getInstance().getGameLibCategoryEntity();
        List<TitleBarFragment> lists = new ArrayList<>();
        lists.add(new ClassifyPcFragment());
        if (AppConfig.isShowAppStore()) {
            lists.add(new ClassifyFingerFragment());
        }
        if (AppConfig.isShowH5Game()) {
            lists.add(new ClassifyH5Fragment());
        }
        //标题
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            // Each title inflates its own tab item with no parent, then takes the text view inside
            // it by id before adding it to the tab layout.
            TextView textView = LayoutInflater.from(getActivity()).inflate(R.layout.time_tab_layout_item, null)
                    .findViewById(2131232004);
            textView.setText(name);
            tab_layout_inside.addView(textView);
        }

        for (int i = 0; i < lists.size(); i++) {
            pagerAdapter.addFragment(lists.get(i));
        }
        // Lazy mode and all pages are set on the adapter before it is attached to the pager; the
        // first page is selected last.
        pagerAdapter.setLazyMode(true);
        view_pager.setAdapter(pagerAdapter);
        TextHelper.setupPagers(view_pager, "viewPager", view_pager, tab_layout_inside, Boolean.FALSE);
        tab_layout_inside.i.indicatorStyle = 0;
        view_pager.setCurrentItem(0);
    }
}

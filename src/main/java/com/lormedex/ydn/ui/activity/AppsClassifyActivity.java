/*
 * Shows the subcategories of one category group as pages, with a tab strip above them. initData
 * reads groupId and an optional title from the intent and sets up the title bar. It then creates
 * an empty pager adapter and posts groupId to the category API, with the response handed to an
 * AppsClassifyHttpListener built around this activity. populateTabs is public and static and takes
 * the activity as a parameter, so outside code can fill the tabs and pages. It depends on
 * pagerAdapter and groupId, which initData sets first.
 */
package com.lormedex.ydn.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.FragmentPagerAdapter;
import com.base.https.EasyHttp;
import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.AppSortEntity;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.fragment.AppsClassifyFragment;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.listener.AppsClassifyHttpListener;
import app.widget.tab.TabIndicatorConfig;
import app.ui.titlebar.TitleBarListener;
import app.util.text.TextHelper;

public class AppsClassifyActivity extends MActivity {

    /**
     * Null until initData runs, so populateTabs must not be called before then.
     */
    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;

    @BindView(R.id.titlebar)
    public TitleBar titlebar;
    @BindView(R.id.view_pager)
    public NoScrollViewPager view_pager;
    @BindView(R.id.tab_layout_inside)
    public DslTabLayout tab_layout_inside;

    /**
     * Taken from the intent, defaulting to 0. It is sent in the request and copied into every
     * child page's arguments.
     */
    public int groupId;
    public String sortTitle;

    /**
     * Builds one AppsClassifyFragment per child entry, carrying cateId and groupId, then one tab
     * text per entry in the same order, so tab i belongs to page i. For example, three children
     * give three pages, three tabs and fillWidth true. An empty list gives an adapter with no
     * pages.
     */
    public static void populateTabs(AppsClassifyActivity activity, List<AppSortEntity.ChildDTO> childDTOList) {
        List<TitleBarFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < childDTOList.size(); i++) {
            int groupId = activity.groupId;
            int cateId = childDTOList.get(i).getCateId();
            TitleBarFragment titleBarFragment = new AppsClassifyFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("cateId", cateId);
            bundle.putInt("groupId", groupId);
            titleBarFragment.setArguments(bundle);
            fragmentList.add(titleBarFragment);
        }

        DensityUtil.dp2px(activity.getContext(), 14.0F);
        for (int i = 0; i < childDTOList.size(); i++) {
            String title = childDTOList.get(i).getTitle();
            // Each title gets its own newly inflated item, and only its tv_name TextView is added
            // to the tab layout.
            LayoutInflater inflater = LayoutInflater.from(activity.getActivity());
            View view = inflater.inflate(2131427509, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            textView.setText(title);
            activity.tab_layout_inside.addView(textView);
        }

        for (int i = 0; i < fragmentList.size(); i++) {
            activity.pagerAdapter.addFragment(fragmentList.get(i));
        }

        // The lazy flag is set on the adapter before it is attached to the pager.
        activity.pagerAdapter.setLazyMode(true);
        activity.view_pager.setAdapter(activity.pagerAdapter);
        // Runs after setAdapter, so the pager already holds its pages when it is passed together
        // with the tab layout.
        TextHelper.setupPagers(activity.view_pager, "viewPager", activity.view_pager, activity.tab_layout_inside, Boolean.FALSE);
        TabIndicatorConfig indicatorConfig = activity.tab_layout_inside.indicatorConfig;
        // Indicator is fixed at width 60 and height 10, with no vertical offset.
        indicatorConfig.indicatorWidth = 60;
        indicatorConfig.indicatorHeight = 10;
        indicatorConfig.indicatorYOffset = 0;
        // Tabs fill the width only when there are five pages or fewer: 5 gives true, 6 gives
        // false.
        activity.tab_layout_inside.fillWidth = fragmentList.size() <= 5;
        // Always opens on the first subcategory.
        activity.view_pager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return 2131427360;
    }

    @Override
    public void initData() {
        // A missing extra leaves groupId at 0, and 0 is what gets sent to the API.
        groupId = getIntent().getIntExtra("groupId", 0);
        getIntent().getIntExtra("cateId", 0);
        sortTitle = getIntent().getStringExtra("sortTitle");
        // The title view is only overwritten when the extra is non-empty; otherwise the layout's
        // own title stays.
        if (!TextUtils.isEmpty(sortTitle)) {
            titlebar.titleView.setText(sortTitle);
        }
        // Left click closes the screen and right click opens search. The empty activity-level
        // overrides below are not used for these.
        titlebar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                SearchActivity.start(getContext());
            }
        });
        // Created with no pages; the pages are added once the category list is available.
        FragmentPagerAdapter<TitleBarFragment> pagerAdapter = new FragmentPagerAdapter<>(this);
        this.pagerAdapter = pagerAdapter;
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        // Posts a JSON body of the form {"groupId": groupId}, and the callback receives this
        // activity through the listener.
        EasyHttp.post(this)
                .api(YdnApi.getApplyCate)
                .json(params)
                .request(new HttpCallback<>(new AppsClassifyHttpListener(this)));
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

}

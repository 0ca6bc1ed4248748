/*
 * Hosts the order pages as tabs over a pager. initData creates the fragment adapter and then sends
 * a GET request for the tab menu. OrderTabsListener receives the response together with this
 * activity, so the adapter already exists when the response arrives. start() adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, as Android requires when an activity
 * is started from such a context.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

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

import app.ui.listener.OrderTabsListener;

public class OrderActivity extends MActivity {
    public static final int DEFAULT_VALUE = 0;
    @BindView(2131231754)
    public DslTabLayout tab_layout_inside;

    @BindView(2131232188)
    public NoScrollViewPager view_pager;

    /**
     * Null until initData runs; it is created empty there, before the menu request is sent.
     */
    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initData() {
        pagerAdapter = new FragmentPagerAdapter<>(this);

        EasyHttp.get(this)
                .api(YdnApi.getGGMenu)
                .request(new HttpCallback<>(new OrderTabsListener(this)));
    }


    @Override
    public void onRightClick(View v) { }

    @Override
    public void onTitleClick(View v) { }

}

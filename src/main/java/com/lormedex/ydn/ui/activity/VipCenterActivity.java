/*
 * Shows a tabbed pager with one page per category from CommonDataHelper.getVipCenterEntity.
 * Category id 1 gets an AreaCommonFragment, and every other id gets an AreaLightFragment. Each
 * fragment receives currentPos and fromWhereValue from the launch intent. A tab label is inflated
 * for each category, TextHelper.setupPagers links the tabs to the pager, and then both move to
 * itemPos. Activity results are passed on to every attached fragment.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.ui.titlebar.TitleBarListener;
import app.util.text.TextHelper;

public class VipCenterActivity extends MActivity {

    @BindView(R.id.titlebar)
    public TitleBar titlebar;

    @BindView(R.id.tab_layout_inside)
    public DslTabLayout tab_layout_inside;

    @BindView(R.id.view_pager)
    public NoScrollViewPager view_pager;

    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;

    public int fromWhere = -1;
    public int currentPos = 0;
    public int itemPos = 0;

    /**
     * This launcher leaves out itemPos, so initData reads 0 and opens the first tab.
     */
    public static void start(Context context, int currentPos, int fromWhere) {
        Intent intent = new Intent(context, VipCenterActivity.class);
        intent.putExtra("currentPos", currentPos);
        intent.putExtra("fromWhereValue", fromWhere);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithItem(Context context, int currentPos, int fromWhere, int pos) {
        Intent intent = new Intent(context, VipCenterActivity.class);
        intent.putExtra("currentPos", currentPos);
        intent.putExtra("fromWhereValue", fromWhere);
        intent.putExtra("itemPos", pos);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131427427;
    }

    @Override
    public void initData() {
        titlebar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // The right title button opens BossCenterActivity with false.
                BossCenterActivity.start(getContext(), false);
            }
        });

        // The defaults -1, 0 and 0 match the field initializers, so missing extras leave the
        // fields unchanged.
        fromWhere = getIntent().getIntExtra("fromWhereValue", -1);
        currentPos = getIntent().getIntExtra("currentPos", 0);
        itemPos = getIntent().getIntExtra("itemPos", 0);
        pagerAdapter = new FragmentPagerAdapter<>(this);

        List<CommonCategoryEntity> commonCategoryEntityList = CommonDataHelper.getInstance().getVipCenterEntity();
        List<Fragment> fragmentList = new ArrayList<>();
        // This loop and the tab loop below walk the same category list in the same order. That
        // keeps tab i and page i on the same category.
        for (int i = 0; i < commonCategoryEntityList.size(); i++) {
            CommonCategoryEntity commonCategoryEntity = commonCategoryEntityList.get(i);
            if (1 == commonCategoryEntity.getId()) {
                Fragment fragment = new AreaCommonFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("currentPos", currentPos);
                bundle.putInt("fromWhereValue", fromWhere);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);

            } else {
                Fragment fragment = new AreaLightFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("currentPos", currentPos);
                bundle.putInt("fromWhereValue", fromWhere);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);

            }
        }
        int padding = DensityUtil.dp2px(getContext(), 14);
        for (int i = 0; i < commonCategoryEntityList.size(); i++) {
            CommonCategoryEntity commonCategoryEntity = commonCategoryEntityList.get(i);
            String name = commonCategoryEntity.getName();
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(2131427558, null).findViewById(R.id.tv_dump);
            // Only the tab whose index equals the value returned by setTextAndSize gets the extra
            // scaled padding.
            int position = TextHelper.setTextAndSize(textView, name, commonCategoryEntityList, -1);
            if (i == position) {
                TextHelper.setPaddingScaled(padding, 5, 4, textView, padding, 0, 0);
            }

            tab_layout_inside.addView(textView);
        }
        for (int i = 0; i < fragmentList.size(); i++) {
            // The cast requires every fragment built above to extend TitleBarFragment. Otherwise
            // it throws ClassCastException.
            pagerAdapter.addFragment((TitleBarFragment) fragmentList.get(i));
        }
        pagerAdapter.setLazyMode(true);
        view_pager.setAdapter(pagerAdapter);
        TextHelper.setupPagers(view_pager, "viewPager", view_pager, tab_layout_inside, false);
        tab_layout_inside.tabIndicator.indicatorWidth = 60;
        tab_layout_inside.tabIndicator.indicatorHeight = 10;
        // The indicator index and the pager item are both set to itemPos, so the highlighted tab
        // matches the page that opens.
        tab_layout_inside.tabIndicator.currentIndex = itemPos;
        view_pager.setCurrentItem(itemPos);
    }

    @Override
    public void onTitleClick(View v) {
        
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void onRightClick(View v) {
         
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives every result, whatever the requestCode, so each
        // fragment has to ignore codes it did not request.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}

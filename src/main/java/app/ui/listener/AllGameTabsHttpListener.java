/*
 * Builds the all-games screen's tabs and pages from the "tag" array in the response. One
 * GameSubFragment and one inflated TextView tab are made per menu entry, both in list order, so
 * tab i and page i refer to the same menu. The pages go into the activity's pager adapter in lazy
 * mode, the pager is linked to the tab layout, the indicator is sized and the first page is
 * selected. Nonzero codes and request failures toast a message instead.
 */
package app.ui.listener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.GameMenuEntity;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.ui.activity.AllGameActivity;
import com.lormedex.ydn.ui.fragment.GameSubFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.text.TextHelper;
import app.widget.tab.TabIndicatorConfig;

public class AllGameTabsHttpListener implements OnHttpListener {

    public final AllGameActivity activity;

    public AllGameTabsHttpListener(AllGameActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        JSONObject job = TextHelper.parseJsonObject(result);
        int code = job.getIntValue("code");
        String msg = job.getString("msg");
        if (code == 0) {
            JSONObject jData = job.getJSONObject("data");
            // The tag array is read as a raw string and parsed into typed entities; an empty array
            // yields no tabs and no pages.
            String menuJsonArr = jData.getString("tag");
            List<GameMenuEntity> menuList = JSON.parseArray(menuJsonArr, GameMenuEntity.class);
            // 初始化tab
            ArrayList<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < menuList.size(); i++) {
                int menuId = menuList.get(i).getId();
                Fragment fragment = new GameSubFragment();
                Bundle bundle = new Bundle();
                // Each page carries its menu id under the "menu_id" argument key, which must match
                // the key the fragment reads back.
                bundle.putInt("menu_id", menuId);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // 14dp is converted to pixels once and reused for any tab that gets padding.
            int padding = DensityUtil.dp2px(activity.getContext(), 14.0F);
            for (int i = 0; i < menuList.size(); i++) {
                String title = menuList.get(i).getTitle();
                // A fresh layout is inflated for every tab, so no TextView is shared between tabs.
                TextView tabView = (TextView) LayoutInflater.from(activity.getActivity()).inflate(2131427530, null)
                        .findViewById(2131232004);
                // the last tab gets its own padding
                if (i == TextHelper.setTextAndSize(tabView, title, menuList, -1)) {
                    TextHelper.setPaddingScaled(padding, 5, 4, tabView, padding, 0, 0);
                }
                activity.tab_layout_inside.addView(tabView);
            }
            // Fragments are added in menu order, keeping page indices aligned with tab indices;
            // the cast requires each page to be a TitleBarFragment.
            for (int i = 0; i < fragments.size(); i++) {
                activity.pagerAdapter.addFragment((TitleBarFragment) fragments.get(i));
            }
            activity.pagerAdapter.setLazyMode(true);
            activity.view_pager.setAdapter(activity.pagerAdapter);
            NoScrollViewPager viewPager = activity.view_pager;
            // Links the pager to the tab layout after the adapter is attached and all tabs are in
            // place.
            TextHelper.setupPagers(viewPager, "viewPager", viewPager, activity.tab_layout_inside, Boolean.FALSE);
            // The indicator is adjusted through the tab layout's shared config object after
            // linking.
            TabIndicatorConfig indicator = activity.tab_layout_inside.indicatorConfig;
            indicator.indicatorWidth = 60;
            indicator.indicatorHeight = 10;
            indicator.indicatorYOffset = 0;
            // Starts on the first menu's page.
            activity.view_pager.setCurrentItem(0);
        } else {
            activity.toast(msg);
        }
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }
}

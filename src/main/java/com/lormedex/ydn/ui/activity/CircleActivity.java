/*
 * Shows one game's circle page: a header filled by a circle-info request, a row of category tabs,
 * and three lazily loaded CircleFragment pages for the same game. gameId and gameType come from
 * the intent and are sent with the info request, the follow request and the new-post screen. The
 * tab titles come from CommonDataHelper, while the fragment list always has exactly three pages.
 * The header buttons handle back, follow, the filter popup and posting.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.FragmentPagerAdapter;
import com.base.action.AnimAction;
import com.base.https.EasyHttp;
import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.CommonCategoryEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.fragment.CircleFragment;
import com.lormedex.ydn.widget.dialog.CircleFunnelPopupWindow;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.listener.CircleFollowListener;
import app.ui.listener.CircleFragmentUpdater;
import app.ui.listener.CircleInfoHttpListener;
import app.widget.tab.TabIndicatorConfig;
import app.util.text.TextHelper;

/**
 * 圈子
 */
public class CircleActivity extends MActivity {

    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.iv_add)
    public ImageView iv_add;
    @BindView(R.id.rl_back)
    public RelativeLayout rl_back;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.tv_focus)
    public TextView tv_focus;
    @BindView(R.id.tv_open)
    public TextView tv_open;
    @BindView(R.id.rl_funnel)
    public RelativeLayout rl_funnel;
    @BindView(R.id.view_pager)
    public NoScrollViewPager view_pager;
    @BindView(R.id.tab_layout_inside)
    public DslTabLayout tab_layout_inside;
    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;
    /**
     * Read from the intent in initData; it is null if the caller passed none.
     */
    public String gameId;
    /**
     * Defaults to 0 when the extra is absent, and it is sent with every request that also sends
     * gameId.
     */
    public int gameType;
    public int followState;

    /**
     * NEW_TASK is added only for contexts that are not an Activity, which Android requires for
     * startActivity to succeed from them.
     */
    public static void start(Context context, String gameId, int gameType) {
        Intent intent = TextHelper.intentWithExtra(context, CircleActivity.class, "gameId", gameId);
        intent.putExtra("gameType", gameType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void initData() {
        gameId = getIntent().getStringExtra("gameId");
        gameType = getIntent().getIntExtra("gameType", 0);
        // Created before initData adds fragments, and given to the ViewPager only after all three
        // are added.
        pagerAdapter = new FragmentPagerAdapter<>(this);
        setOnClickListener(rl_back, rl_funnel, tv_focus, tv_open, iv_add);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("gameId", gameId);
        hashMap.put("gameType", gameType);
        // The header request is posted before the pages are built; CircleInfoHttpListener receives
        // the response.
        EasyHttp.post(this)
                .api(YdnApi.circleInfo)
                .json(hashMap)
                .request(new HttpCallback<>(new CircleInfoHttpListener(this)));
        // The number of tabs follows this list, while the number of pages is fixed at three, so
        // the two counts agree only when the list has three entries.
        List<CommonCategoryEntity> gameTypes = CommonDataHelper.getInstance().getCircleDetailEntity();
        final List<TitleBarFragment> fragments = new ArrayList<>();
        // Each page gets the same game identifiers plus its own third argument ("0", "video" or
        // "hot") and the shared "comment" value.
        fragments.add(CircleFragment.newInstance(gameId, gameType, "0", "comment"));
        fragments.add(CircleFragment.newInstance(gameId, gameType, "video", "comment"));
        fragments.add(CircleFragment.newInstance(gameId, gameType, "hot", "comment"));
        int padding = DensityUtil.dp2px(getContext(), 14);
        for (int i = 0; i < gameTypes.size(); i++) {
            String title = gameTypes.get(i).getName();
            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_new_head2, null);
            TextView tabView = headView.findViewById(R.id.tv_name);
            // Only the tab whose index equals the returned index gets the scaled padding.
            int chooseItem = TextHelper.setTextAndSize(tabView, title, gameTypes, -1);
            if (i == chooseItem) {
                TextHelper.setPaddingScaled(padding, 5, 4, tabView, padding, 0, 0);
            }
            tab_layout_inside.addView(tabView);
        }
        for (int i = 0; i < fragments.size(); i++) {
            pagerAdapter.addFragment(fragments.get(i));
        }
        // Lazy mode is set before the adapter is attached to the pager.
        pagerAdapter.setLazyMode(true);
        view_pager.setAdapter(pagerAdapter);
        // Links the pager and the tab layout after both have their children, so each tab maps to a
        // page index.
        TextHelper.setupPagers(view_pager, "viewPager", view_pager, tab_layout_inside, false);
        TabIndicatorConfig indicatorConfig = tab_layout_inside.tabIndicator;
        indicatorConfig.indicatorWidth = 60;
        indicatorConfig.indicatorHeight = 8;
        indicatorConfig.indicatorYOffset = 0;
        // Always opens on the first page.
        view_pager.setCurrentItem(0);
    }

    @Override
    public void onClick(View view) {
        // rl_back and tv_open both just close the screen.
        if (view == rl_back) {
            finish();
        } else if (tv_focus == view) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("gameId", gameId);
            hashMap.put("gameType", gameType);
            // The follow request reuses the same gameId and gameType that the info request sent.
            EasyHttp.post(this)
                    .api(YdnApi.circleFollow)
                    .json(hashMap)
                    .request(new HttpCallback<>(new CircleFollowListener(this)));
        } else if (tv_open == view) {
            finish();
        } else if (rl_funnel == view) {
            CircleFunnelPopupWindow.Builder builder = new CircleFunnelPopupWindow.Builder(getContext()).setAnimStyle(AnimAction.ANIM_IOS);
            // The popup's choice goes to CircleFragmentUpdater, which receives this activity.
            builder.listener = new CircleFragmentUpdater(this);
            builder.showAsDropDown(rl_funnel);
        } else if (view == iv_add) {
            // Posting opens PostPostsActivity for the same game, so a new post goes to this
            // circle.
            PostPostsActivity.launch(getContext(), gameId, gameType);
        }
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View v) {

    }
}

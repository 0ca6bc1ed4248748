/*
 * Hosts a game detail screen that pages between two tabbed fragments and offers back, collect and
 * share actions. initData reads gameId and gameType from the intent, passes both to the first
 * fragment as arguments, and builds a tab for each page. It then links the tab layout with the
 * pager and requests the game details, whose response is handled by FollowStateListener. Collect
 * sends a request only when the user is logged in and otherwise opens the login screen. Activity
 * results are passed on to every attached fragment.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.base.FragmentPagerAdapter;
import com.base.R;
import com.base.https.EasyHttp;
import com.gyf.immersionbar.ImmersionBar;
import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.fragment.GameGameFragment;
import com.lormedex.ydn.ui.fragment.GameOutfitFragment;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.listener.CollectStatusListener;
import app.ui.listener.FollowStateListener;
import app.ui.dialog.ShareDialog;
import app.widget.tab.TabIndicatorConfig;
import app.util.text.TextHelper;

public class CloudGameDetailActivity extends MActivity {
    /**
     * Taken from the "gameId" extra and sent with both the detail request and the collect request.
     */
    public String gameId;
    /**
     * Defaults to 0 when the launching intent has no "gameType" extra.
     */
    public int gameType;
    @BindView(2131231146)
    public ImageView iv_collect;
    /**
     * The pages are added in the order game, then outfit, which matches the order in which the tab
     * views are added to tab_layout_inside.
     */
    public FragmentPagerAdapter<TitleBarFragment> pagerAdapter;
    @BindView(2131231530)
    public RelativeLayout rl_back;
    @BindView(2131231540)
    public RelativeLayout rl_collect;
    @BindView(2131231589)
    public RelativeLayout rl_share;
    @BindView(2131231754)
    public DslTabLayout tab_layout_inside;
    @BindView(2131232188)
    public NoScrollViewPager view_pager;

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_game_detail;
    }

    public static void start(Context context, String gameId, int gameType) {
        Intent intentWithExtra = TextHelper.intentWithExtra(context, CloudGameDetailActivity.class, "gameId", gameId);
        // gameType travels as an int extra alongside the gameId string, and initData reads it back
        // with a default of 0.
        intentWithExtra.putExtra("gameType", gameType);
        if (!(context instanceof Activity)) {
            intentWithExtra.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intentWithExtra);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.C655B66);
        this.gameId = getIntent().getStringExtra("gameId");
        this.gameType = getIntent().getIntExtra("gameType", 0);
        this.pagerAdapter = new FragmentPagerAdapter<>(this);
        setOnClickListener(this.rl_back, this.rl_collect, this.rl_share);
        ArrayList arrayList = new ArrayList();
        String id = this.gameId;
        int type = this.gameType;
        // Only this first page receives gameId and gameType as arguments; GameOutfitFragment is
        // created without any.
        GameGameFragment gameGameFragment = new GameGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", id);
        bundle.putInt("gameType", type);
        gameGameFragment.setArguments(bundle);
        arrayList.add(gameGameFragment);
        arrayList.add(new GameOutfitFragment());
        // 14dp converted to pixels, used only in the first tab's padding.
        int dp2px = DensityUtil.dp2px(getContext(), 14.0f);
        TextView createTabView = createTabView("游戏");
        TextHelper.setPaddingScaled(dp2px, 5, 4, createTabView, dp2px, 0, 0);
        this.tab_layout_inside.addView(createTabView);
        this.tab_layout_inside.addView(createTabView("战备"));
        // Each entry is cast to TitleBarFragment, so every page added here must extend that type.
        for (int i = 0; i < arrayList.size(); i++) {
            this.pagerAdapter.addFragment((TitleBarFragment) arrayList.get(i));
        }
        this.pagerAdapter.setLazyMode(true);
        this.view_pager.setAdapter(this.pagerAdapter);
        TextHelper.setupPagers(this.view_pager, "viewPager", this.view_pager, this.tab_layout_inside, false);
        TabIndicatorConfig tabIndicatorConfig = this.tab_layout_inside.tabIndicator;
        tabIndicatorConfig.indicatorWidth = 60;
        tabIndicatorConfig.indicatorHeight = 10;
        tabIndicatorConfig.indicatorYOffset = 0;
        this.view_pager.setCurrentItem(0);
        HashMap hashMap = new HashMap();
        // The detail request names its keys targetId and type, while the collect request below
        // sends the same values as gameId and game_type.
        hashMap.put("targetId", this.gameId);
        hashMap.put("type", this.gameType);
        EasyHttp.post(this).api(YdnApi.cloudGameDetail).json(hashMap).request(new HttpCallback(new FollowStateListener(this)));
    }

    /**
     * The base handling runs first, and then each fragment currently held by the support fragment
     * manager receives the same result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.rl_back) {
            finish();
        } else if (view == this.rl_collect) {
            // A logged-out user is sent to LoginActivity, and no collect request is made.
            if (CommonDataHelper.getInstance().isLogin()) {
                HashMap hashMap = new HashMap();
                hashMap.put("gameId", this.gameId);
                hashMap.put("game_type", this.gameType);
                EasyHttp.post(this).api(YdnApi.cloudGameCollect).json(hashMap).request(new HttpCallback(new CollectStatusListener(this)));
                return;
            }
            LoginActivity.start(getContext());
        } else if (view == this.rl_share) {
            new ShareDialog(getContext(), this).show();
        }
    }

    /**
     * Inflates item_tab_view without a parent and returns only its tv_name TextView, which the
     * caller adds as a tab.
     */
    public final TextView createTabView(String title) {
        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_view, null).findViewById(R.id.tv_name);
        textView.setText(title);
        return textView;
    }
}

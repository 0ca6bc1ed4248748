/*
 * Hosts the app's main screen: a bottom navigation list and a ViewPager of fragments, kept in step
 * by a shared index that selectFragment applies to both. The page list is built once in initData,
 * so indices depend on whether the app store page is shown. Launch intents carry a fragment class
 * that onNewIntent maps to an index. Heartbeat callbacks read the remaining term and show warning,
 * coin-short or hang-end dialogs. updateCountdown either counts persisted hang time down or counts
 * elapsed seconds up, and cancelTimer stops the subscription behind it.
 */
package com.lormedex.ydn.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.FragmentPagerAdapter;
import com.base.R;
import com.base.https.EasyHttp;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.data.FloatConfig;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.MFragment;
import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.CommonHeartBeatHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.DoubleClickHelper;
import com.lormedex.ydn.helper.EventBusUtils;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.helper.StringUtils;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.activity.DownloadManageActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.ui.adapter.NavigationAdapter;
import com.lormedex.ydn.ui.fragment.AppsFragment;
import com.lormedex.ydn.ui.fragment.HomeFragment;
import com.lormedex.ydn.ui.fragment.MineFragment;
import com.lormedex.ydn.ui.fragment.StoreFragment;
import com.lormedex.ydn.widget.dialog.CoinShortDialog;
import com.lormedex.ydn.widget.dialog.PlayTimeShortDialog;

import app.weldavo.BillPleaseTask;
import app.weldavo.ConnectDialogBinder;
import app.weldavo.ConnectStatusTask;
import app.weldavo.ExitAppTask;
import app.weldavo.MemberInfoListener;
import app.weldavo.WxPayStatusListener;
import app.ui.dialog.CoinShortDialogCallback;
import app.ui.dialog.OptionCallback;

import com.lzf.easyfloat.core.FloatingWindowHelper;
import com.lzf.easyfloat.core.FloatingWindowManager;

import io.reactivex.rxjava3.disposables.Disposable;

public class MainActivity extends MActivity
        implements NavigationAdapter.ItemSelectListener, CommonHeartBeatHelper.HeartBeatCallBack {

    /**
     * Filled by MainActivity_ViewBinding before initData touches it.
     */
    @BindView(2131232196)
    public ViewPager mViewPager;

    @BindView(2131231631)
    public RecyclerView mNavigationView;

    /**
     * Pages sit in the order they are added, and each position must match the navigation item at
     * the same position.
     */
    public FragmentPagerAdapter<MFragment<?>> pagerAdapter;
    public NavigationAdapter navigationAdapter;

    public static final int defaultIndex = 0;

    /**
     * Seconds of hang time left; while positive, updateCountdown counts it down and saves it under
     * "surplusHangTime".
     */
    public long hangTimeRemaining;
    /**
     * Counts up only while hangTimeRemaining is zero or less.
     */
    public long elapsedSeconds;
    /**
     * Subscription that cancelTimer disposes and clears.
     */
    public Disposable disposable;

    /**
     * The fragment class travels as a Serializable extra, and onNewIntent turns it back into a
     * page index.
     */
    public static void startWithFragment(Context context, Class<? extends MFragment<?>> fragmentClass) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("fragmentClass", fragmentClass);

        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131427394;
    }

    @Override
    public void initData() {

        //首次运行执行此操作
        if (1 == MMKVUtils.get().getInt("firstRunValue")) {
            MMKVUtils.get().putInt("firstRunValue", 0);
            StringUtils.clearClipboardContent();
            DownloadManageActivity.launch(getContext());
        }

        navigationAdapter = new NavigationAdapter(this);

        // Item order must mirror the fragment order below: with the app store shown, Home, Apps,
        // Store and Mine take 0 to 3; without it, Store is 1 and Mine is 2.
        navigationAdapter.addItem(new NavigationAdapter.NavigationItem("云游戏", getDrawable(R.drawable.home_home_selector)));
        if (AppConfig.isShowAppStore()) {
            navigationAdapter.addItem(new NavigationAdapter.NavigationItem(getString(R.string.application), getDrawable(R.drawable.home_application_selector)));
        }
        navigationAdapter.addItem(new NavigationAdapter.NavigationItem(getString(R.string.welfare_shop), getDrawable(R.drawable.home_store_selector)));
        navigationAdapter.addItem(new NavigationAdapter.NavigationItem(getString(R.string.mine), getDrawable(R.drawable.home_mine_selector)));
        // Item taps reach this activity through ItemSelectListener.
        navigationAdapter.listener = this;
        mNavigationView.setAdapter(navigationAdapter);

        pagerAdapter = new FragmentPagerAdapter<>(this);

        pagerAdapter.addFragment(new HomeFragment());
        if (AppConfig.isShowAppStore()) {
            pagerAdapter.addFragment(new AppsFragment());
        }
        pagerAdapter.addFragment(new StoreFragment());
        pagerAdapter.addFragment(new MineFragment());
        mViewPager.setAdapter(pagerAdapter);

        // Sends the launch intent through the same class-to-index path used for intents delivered
        // later.
        onNewIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the lookup yields -1, selectFragment returns and the current page stays.
        selectFragment(pagerAdapter.getFragmentIndex((Class<? extends MFragment<?>>) getSerializable("fragmentClass")));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the page index is saved, and onRestoreInstanceState reapplies it through
        // selectFragment.
        outState.putInt("fragmentIndex", mViewPager.getCurrentItem());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selectFragment(savedInstanceState.getInt("fragmentIndex"));
    }

    /**
     * Null checks let this run before the views or adapters exist; the pager and the navigation
     * highlight get the same index.
     */
    public final void selectFragment(int fragmentIndex) {
        if (fragmentIndex == -1) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.setCurrentItem(fragmentIndex);
        }
        if (navigationAdapter != null) {
            navigationAdapter.selectedPosition = fragmentIndex;
            navigationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Member info, pay config and the connect-status check run only for a logged-in user, on
        // every resume.
        if (CommonDataHelper.getInstance().isLogin()) {
            //获取会员信息
            EasyHttp.get(this).api(YdnApi.memberCenter)
                    .request(new HttpCallback<>(new MemberInfoListener(this)));

            EasyHttp.get(this).api(YdnApi.payConfig)
                    .request(new HttpCallback<>(new WxPayStatusListener(this)));

            // Runs ConnectStatusTask one second later on the pager's handler.
            mViewPager.postDelayed(new ConnectStatusTask(this), 1_000);
        }
    }

    @Override
    public void onBackPressed() {
        // A first press only shows a hint; a second press that DoubleClickHelper counts as a
        // double click sends the task to the background and runs ExitAppTask 300 ms later.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.quite_tips);
        } else {
            // moveTaskToBack = 仅是切换至后台，只隐藏界面，不关闭进程
            moveTaskToBack(false);
            postDelayed(new ExitAppTask(this), 300);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled first so no countdown tick touches views during teardown.
        cancelTimer();
        super.onDestroy();
        // Detaching adapters and the listener drops their references back to this activity.
        mViewPager.setAdapter(null);
        mNavigationView.setAdapter(null);
        navigationAdapter.listener = null;
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onMainThread(EventMessage message) {
        super.onMainThread(message);
        // This code is the one passed to VipCenterActivity from the coin dialog, so its return
        // closes that dialog.
        if (null != message && Constant.MainPlayMemberCallback == message.getCode()) {
            if (null != coinDialog) {
                coinDialog.dismiss();
            }
        }
    }

    // 心跳
    @Override
    public void commonHeartBeat(String body, String tag) {
        // Any parse failure, such as a body without a data object, throws inside this try block
        // and is only printed.
        try {
            JSONObject result = JSON.parseObject(body);
            final int code = result.getInteger("code");
            final String msg = result.getString("msg");
            final JSONObject data = result.getJSONObject("data");

            // getLongValue gives 0 when "term" is absent, which the branches below treat the same
            // as a real 0.
            long term = data.getLongValue("term");

            //term 小于30s 警告
            if (shouldWarnPlayTime && term < 30) {
                // Clearing the flag makes the play-time warning one-shot per activity instance.
                // For terms 20, 5 and then 0, the first shows the warning, 5 shows the coin dialog
                // and 0 shows the hang-end dialog. A term of 5 that arrives while the flag is
                // still set takes this branch instead.
                shouldWarnPlayTime = false;

                // Dialogs are built on the UI thread; runOnUiThread runs the block at once if
                // already there, otherwise it posts it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PlayTimeShortDialog.Builder builder = new PlayTimeShortDialog.Builder(getContext());
                        builder.listener = new OptionCallback() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The "highPlayC" tag opens the VIP center at a specific item,
                                // while other tags open it with a result code.
                                if ("highPlayC".equals(tag)) {
                                    // 前往续币
                                    VipCenterActivity.startWithItem(getContext(), 0, -1, 1);
                                } else {
                                    VipCenterActivity.start(getContext(), 0, Constant.PlayMemberCallback);
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                playTimeDialog.dismiss();
                            }
                        };
                        playTimeDialog = builder.create();
                        // Skips showing over a finishing activity, whose window may already be
                        // gone.
                        if (null != playTimeDialog && !isFinishing()) {
                            playTimeDialog.show();
                        }
                    }
                });
            } else if (3 == term || 5 == term) {
                // Only terms of exactly 3 or 5 show the coin-short dialog, so it appears at most
                // twice as the term counts down.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CoinShortDialog.Builder builder = new CoinShortDialog.Builder(getContext());
                        builder.listener = new CoinShortDialogCallback() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                if ("highPlayC".equals(tag)) {
                                    // 前往续币
                                    VipCenterActivity.startWithItem(getContext(), 0, -1, 1);
                                } else {
                                    // Returning with MainPlayMemberCallback lets onMainThread
                                    // dismiss coinDialog.
                                    VipCenterActivity.start(getContext(), 0, Constant.MainPlayMemberCallback);
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                                // Declining more coins leads straight to the hang-end flow.
                                showHangEndDialog();
                            }
                        };
                        coinDialog = builder.create();
                        if (null != coinDialog && !isFinishing()) {
                            coinDialog.show();
                        }
                    }
                });
            } else if (0 == term) {
                showHangEndDialog();// 挂机结束
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept as fields so the event handler and the cancel callbacks can dismiss them later.
     */
    public BaseDialog coinDialog;
    public BaseDialog playTimeDialog;


    public final void showHangEndDialog() {
        // Skips a finishing activity, matching the checks before the other dialogs.
        if (isFinishing()) return;

        runOnUiThread(new BillPleaseTask(this));
    }

    /**
     * Each call moves one second: with hangTimeRemaining at 2, the first call stores 1 and shows
     * one second left. The next call reaches 0, stops the timer, saves 0, posts RemoteViewStop,
     * closes the game float if it is shown and shows all zeros. With no hang time, it shows
     * elapsed time counting up instead.
     */
    public final void updateCountdown(TextView avDuration) {
        if (hangTimeRemaining > 0) {
            hangTimeRemaining--;
            MMKVUtils.get().putLong("surplusHangTime", hangTimeRemaining);
            if (hangTimeRemaining <= 0) {
                cancelTimer();
                MMKVUtils.get().putLong("surplusHangTime", 0);
                EventBusUtils.post(new EventMessage.Builder<>().setCode(Constant.RemoteViewStop).setFlag(null).create());
                FloatConfig config = null;
                // Looks up the same tag showGameFloat registers, and dismisses only when that
                // window's config says it is showing.
                FloatingWindowHelper floatHelper = FloatingWindowManager.INSTANCE.getHelper("GameEasyFloat");
                if (floatHelper != null) {
                    config = floatHelper.getConfig();
                }
                if (config != null && config.isShow()) {
                    EasyFloat.dismiss("GameEasyFloat");
                }
                avDuration.setText("挂机剩余时长 00:00:00");
            } else {
                // The count is kept in seconds, so it is scaled to milliseconds for the formatter.
                avDuration.setText(new StringBuilder("挂机剩余时长 ")
                        .append(Utils.formatTimeStrII(hangTimeRemaining * 1000))
                        .toString());
            }
        } else {
            elapsedSeconds++;
            avDuration.setText(Utils.formatTimeStrII(elapsedSeconds * 1000));
        }
    }

    /**
     * Safe to call repeatedly, because the reference is cleared after the first dispose.
     */
    public void cancelTimer() {
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Set only at construction, so the short-term warning fires once per activity instance.
     */
    public boolean shouldWarnPlayTime = true;

    /**
     * Static and tagged "GameEasyFloat" so updateCountdown can find and dismiss the window later;
     * the window spans the full width but not the height, has drag and animation off, and
     * ConnectDialogBinder binds its layout to data and type.
     */
    public static void showGameFloat(MainActivity mainActivity, WeldaVoEntity data, String type) {

        EasyFloat.Builder builder = EasyFloat.with(mainActivity);
        builder.setTag("GameEasyFloat");
        // 底部居中，向上偏移 90dp
        builder.setGravity(80, 0, -DensityUtil.dp2px(mainActivity.getContext(), 90.0F));
        builder.setAnimator(null);
        builder.setDragEnable(false);
        ConnectDialogBinder invokeView = new ConnectDialogBinder(mainActivity, data, type);
        builder.setLayout(2131427614, invokeView);
        builder.setMatchParent(true, false);
        builder.show();

    }


}

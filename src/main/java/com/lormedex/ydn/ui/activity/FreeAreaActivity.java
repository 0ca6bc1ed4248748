/*
 * Runs a screen that shows the member's coin, diamond and membership figures, a task list, a
 * download list and an eight-slot lottery grid. Each onResume reloads member info and the
 * free-zone data. Taps on the connect, refresh and lottery views send requests whose replies are
 * handled by listener objects that are given this activity. Every download-task callback goes
 * through refreshDownloadState, which matches tasks to list rows by package name. initData
 * registers a package-install receiver, the reward-ad callback and the ConnectHelper callback, and
 * onDestroy releases them.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.base.BaseDialog;
import com.base.R;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.entity.FreeAreaEntity;
import com.lormedex.ydn.entity.LuckEntity;
import com.lormedex.ydn.entity.LuckItemEntity;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.helper.CacheHelper;
import com.lormedex.ydn.helper.CacheListener;
import com.lormedex.ydn.helper.ConnectHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.DetailTaskAdapter;
import com.lormedex.ydn.ui.adapter.FreeAreaDownloadAdapter;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import app.ads.RewardAdManager;
import app.anim.RollHost;
import app.anim.RollListener;
import app.ui.listener.FreeAreaCallback;
import app.ui.listener.FreeAreaListener2;
import app.ui.listener.FreeAreaDataListener;
import app.ui.listener.FreeAreaDismissListener;
import app.ui.listener.FreeAreaInstallListener;
import app.ui.listener.FreeAreaListener;
import app.ui.listener.FreeAreaListListener;
import app.ui.listener.FreeAreaInfoListener;
import app.ui.listener.LuckDrawListener;
import app.ui.listener.TaskCenterListener;
import app.receiver.PackageChangeReceiver;
import app.ui.dialog.LineUpCallback;
import app.ui.dialog.LineUpDialog;
import app.ui.titlebar.TitleBarListener;
import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;

public class FreeAreaActivity extends MActivity implements RewardAdManager.RewardCallback, ConnectHelper.ConnectCallBack, CacheListener {

    public static final int defaultIndex = 0;
    public FreeAreaDownloadAdapter downloadAdapter;
    @BindView(R.id.rv_task)
    public WrapRecyclerView rv_task;
    public DetailTaskAdapter taskAdapter;

    public FreeAreaActivity() {
        new Random();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_connect) {
            // memberEntity is set by loadMemberInfo; until then the tap does nothing. Unless
            // getIs_sm() is 1, the user is sent to VerifiedActivity and no checkUser request is made.
            if (memberEntity == null) {
                return;
            }
            if (memberEntity.getIs_sm() != 1) {
                VerifiedActivity.start(getContext());
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("game_type", 1);
                FreeAreaListener2 listener = new FreeAreaListener2(this);
                EasyHttp.post(FreeAreaActivity.this)
                        .api(YdnApi.checkUser)
                        .json(map)
                        .request(new HttpCallback<>(listener));

            }

        } else if (v == tv_refresh) {
            FreeAreaInfoListener listener=new FreeAreaInfoListener(this);
            EasyHttp.get(FreeAreaActivity.this)
                    .api(YdnApi.resetTask)
                    .request(new HttpCallback<>(listener));
        } else if (v == tv_downtask_tips) {
            // The full ruleText already ends with the collapse label "收起". When the view shows it,
            // the text is cut to titleCharCount - 3 characters and the expand label "展开" is added.
            // Otherwise the full text is restored. With titleCharCount 18, the collapsed text is
            // 15 rule characters plus the 2-character label.
            if ((tv_downtask_tips.getText().toString()).endsWith("收起")) {
                tv_downtask_tips.setText(ruleText.substring(0, titleCharCount - 3) + "展开");
                tv_downtask_tips.setHighlight("展开", ContextCompat.getColor(getContext(), R.color.CF0B83D), true);
            } else {
                tv_downtask_tips.setText(ruleText);
                tv_downtask_tips.setHighlight("收起", ContextCompat.getColor(getContext(), R.color.CF0B83D), true);
            }
        } else if (v == LuckState && !luckBusy) {
            EasyHttp.get(FreeAreaActivity.this)
                    .api(YdnApi.freeZoneLuck)
                    .request(new HttpCallback<>(new LuckDrawListener(this)));
        }
    }

    @Override
    public void onResume() {
        // Both requests run on every resume, not only the first. Returning from VerifiedActivity
        // or VipCenterActivity therefore shows fresh verification status, assets and tasks.
        super.onResume();
        //初始化用户信息
        loadMemberInfo();
        //请求 体验区任务
        requestFreeZone();
    }

    @Override
    public void onDestroy() {
        // The shared reward-ad callback is cleared only if it still points at this instance. That
        // way, destroying an older activity does not detach a newer one that has since claimed it.
        if (cacheHelper != null)
            cacheHelper.unRegister();
        if (RewardAdManager.instance != null && RewardAdManager.instance.callback == this)
            RewardAdManager.instance.callback = null;
        ConnectHelper.getInstance().setConnectCallBack(null);
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The try keeps teardown going in that case so that super.onDestroy still
        // runs.
        try {
            unregisterReceiver(packageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onMainThread(EventMessage message) {
        super.onMainThread(message);
        if (message != null) {
            if (message.getCode() == Constant.FreeMemberCallback) {
            }
        }
    }

    public Dialog dialog;
    public GridLayout luckGrid;
    @BindView(R.id.ll_download)
    public LinearLayout ll_download;
    @BindView(R.id.tv_coin)
    public CssTextView tv_coin;
    @BindView(R.id.tv_diamond)
    public CssTextView tv_diamond;
    @BindView(R.id.tv_vip)
    public CssTextView tv_vip;
    @BindView(R.id.tv_connect)
    public TextView tv_connect;
    @BindView(R.id.tv_refresh)
    public CssTextView tv_refresh;
    @BindView(R.id.rv_down)
    public WrapRecyclerView rv_down;
    @BindView(R.id.tv_downtask_tips)
    public CssTextView tv_downtask_tips;
    @BindView(R.id.titlebar)
    public TitleBar titlebar;
    @BindView(R.id.LuckState_text)
    public TextView LuckState_text;
    @BindView(R.id.LuckState)
    public LinearLayout LuckState;
    public CacheHelper cacheHelper;
    public PackageChangeReceiver packageReceiver;
    public long timestamp;
    /**
     * Set to true elsewhere while a draw is in progress, and read by onClick to skip the lottery
     * request.
     */
    public boolean luckBusy = false;
    public int screenWidth;
    public int screenHeight;
    public MemberEntity memberEntity;
    public FreeAreaEntity freeAreaEntity;
    /**
     * The number of rule characters that fit on one line of tv_downtask_tips, computed in
     * initData. The collapse toggle in onClick relies on it.
     */
    public int titleCharCount;
    /**
     * Handed to Glide in showLuckDialog as the lifecycle owner for the prize image.
     */
    public MActivity activityRef = this;
    public Handler handler = new Handler();
    public String ruleText = "参与规则：在本活动页面安装下载应用可领取免费时长，应用安装完成后点击【体验】按钮即可获得时长，若在应用详情页点击【打开】按钮或在体验前退出活动页，则已安装的应用任务视为无效。收起";



    @Override
    public int getLayoutId() {
        return R.layout.activity_freezone;
    }

    @Override
    public void initData() {
        // The lottery dialog's content view is set further down. showLuckDialog looks up its
        // button, image and text in it, so that lookup must come after this method.
        dialog = new Dialog(this);
        luckGrid = findViewById(R.id.LuckGrid);
        cacheHelper = new CacheHelper(getContext());
        cacheHelper.setCacheListener(this);
        packageReceiver = new PackageChangeReceiver();
        packageReceiver.listener = new FreeAreaInstallListener(this);
        IntentFilter intentFilter = new IntentFilter();
        // Package broadcasts carry a package: URI as their data. Without the "package" data scheme
        // the filter would match no ACTION_PACKAGE_ADDED intent.
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addDataScheme("package");
        registerReceiver(packageReceiver, intentFilter);//监听应用安装
        screenWidth = DensityUtil.screenWidthPx(getContext());
        screenHeight = DensityUtil.screenHeightPx(getContext());
        // RewardAdManager.instance is a shared, lazily created singleton. Assigning callback
        // replaces any earlier receiver, so only the most recently initialised activity gets its
        // callbacks.
        if (RewardAdManager.instance == null) {
            RewardAdManager.instance = new RewardAdManager();
        }
        // setOnClickListener covers only these three views. LuckState still reaches onClick, so
        // its listener must be attached elsewhere.
        RewardAdManager.instance.callback = this;
        setOnClickListener(tv_connect, tv_refresh, tv_downtask_tips);
        //tag的title处理,计算title长度,以3个为结尾,
        Paint paint = tv_downtask_tips.getPaint();
        Rect bounds = new Rect();
        // One character of the rule text is measured in the tips view's paint and used as the
        // width of every character.
        paint.getTextBounds("参", 0, 1, bounds);
        // The number of characters that fit is the width from DensityUtil.screenWidth less 36,
        // divided by one character's width. It is capped at the text's length. With a width of 360
        // and characters 18 wide, (360 - 36) / 18 = 18, so the collapsed line below shows 15
        // characters plus "展开".
        titleCharCount = Math.min(ruleText.length(), (DensityUtil.screenWidth(getContext()) - 36) / bounds.width());
        tv_downtask_tips.setText(ruleText.substring(0, titleCharCount - 3) + "展开");
        tv_downtask_tips.setHighlight("展开", ContextCompat.getColor(getContext(), R.color.CF0B83D), true);

        //初始化 体验任务列表
        taskAdapter = new DetailTaskAdapter(getContext());
        taskAdapter.listener = new TaskCenterListener(this);
        taskAdapter.setHasStableIds(true);
        rv_task.setAdapter(taskAdapter);

        //下载列表
        downloadAdapter = new FreeAreaDownloadAdapter(getContext());
        downloadAdapter.setHasStableIds(true);
        rv_down.setAdapter(downloadAdapter);
        // Registering here is paired with the null reset in onDestroy, so ConnectHelper does not
        // keep calling a finished activity.
        ConnectHelper.getInstance().setConnectCallBack(FreeAreaActivity.this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.activity_luck_dialog);
        // The lottery prize list is requested once per activity, unlike the member and free-zone
        // data, which reload on every resume.
        EasyHttp.get(this)
                .api(YdnApi.freeZoneLuckList)
                .request(new HttpCallback<>(new FreeAreaListListener(this)));
        titlebar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                FreeAreaActivity.this.finish();
            }

            @Override
            public void onRightClick(View view) {
            }

            @Override
            public void onTitleClick(View view) {
            }
        });
        // FROM_HTML_MODE_LEGACY needs API level 24 or higher. The font tag colours only the word
        // "刷新" in orange.
        Spanned spanned = Html.fromHtml("*每日00:00点刷新，会员免费 <font color='#FFA500'>刷新</font> 一次", Html.FROM_HTML_MODE_LEGACY);
        tv_refresh.setText(spanned);

    }

    /**
     * Fetches the member centre and fills the asset views. A reply is used only when its "code" is
     * 0. The parsed entity is also stored in the static Constant.memberEntity, so other screens
     * see the same member. Any exception, including a reply without "code" whose null Integer
     * fails to unbox, is caught, and the views keep their previous values.
     */
    public final void loadMemberInfo() {
        EasyHttp.get(FreeAreaActivity.this)
                .api(YdnApi.memberCenter)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        try {
                            Logger.d(result.toString());
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            if (jsonObject.getInteger("code") == 0) {
                                memberEntity = JSON.toJavaObject(jsonObject.getJSONObject("data"), MemberEntity.class);
                                Constant.memberEntity = memberEntity;
                                if (memberEntity != null) {
                                    if (memberEntity.getAssets() != null) {
                                        MemberEntity.Assets assets = memberEntity.getAssets();
                                        tv_coin.setText("" + assets.getPlay_coin());
                                        tv_diamond.setText("" + assets.getDiamonds());
                                        // A membership time of the string "0" shows the
                                        // placeholder "暂未拥有". Any other value is shown as
                                        // received.
                                        if ("0".equals(assets.getMember_time())) {
                                            tv_vip.setText("暂未拥有");

                                        } else {
                                            tv_vip.setText("" + assets.getMember_time());

                                        }
                                        // The remaining lottery count is updated only when assets
                                        // is non-null, even though it comes from the member entity
                                        // itself.
                                        LuckState_text.setText("剩余次数：" + memberEntity.getLottery_num());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Logger.d(e.getMessage());
                    }
                }));
    }


    /**
     * Both are built during field initialisation with this activity as their target, before any
     * view exists.
     */
    public RollListener resultCallback = new FreeAreaListener(this);
    public RollHost dialogCallback = new FreeAreaCallback(this);

    /**
     * Copies a download task's latest state into the matching row of the download list. Each row's
     * getStr() is JSON with a "package_name". Every row whose package equals the task's is
     * replaced by the task's entity, so duplicate rows are all updated. A null task or an empty
     * list leaves the adapter untouched.
     */
    public final void refreshDownloadState(DownloadTask downloadTask) {
        if (null == downloadTask) {
            return;
        }
        List<DownloadEntity> downloadEntities = downloadAdapter.getData();
        if (downloadEntities == null || downloadEntities.size() == 0)
            return;

        //更新下载状态（暂停，失败，启动，完成）
        DownloadEntity newTask = downloadTask.getDownloadEntity();
        DownloadEntity td;
        for (int i = 0; i < downloadEntities.size(); i++) {
            td = downloadEntities.get(i);
            td.getKey();
            // Despite the names, oldStr holds the incoming task's JSON and newStr holds the list
            // row's JSON.
            JSONObject oldStr = JSON.parseObject(newTask.getStr());
            JSONObject newStr = JSON.parseObject(td.getStr());
            String oldPackage = oldStr.getString("package_name");
            String newPackage = newStr.getString("package_name");
            if (oldPackage.equals(newPackage)) {
                //下载完成
                if (downloadTask.getState() == 1) {
                    try {
                        String oldReceive = oldStr.getString("receive");
                        if (!TextUtils.isEmpty(oldReceive) && !"1".equals(oldReceive)) {
                            newTask.setMd5Code("204");
                        } else {
                            newTask.setMd5Code("201");
                        }
                    } catch (Exception e) {
                        newTask.setMd5Code("201");
                        e.printStackTrace();
                    }
                }
                newTask.getPercent();
                Logger.d("下载进度：  " + newTask.getCurrentProgress() + "%");
                // A failure replacing the row is logged, and the loop goes on to the remaining
                // rows.
                try {
                    downloadAdapter.setItem(i, newTask);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public final void requestFreeZone() {
        EasyHttp.post(FreeAreaActivity.this)
                .api(YdnApi.freeZone)
                .request(new HttpCallback<>(new FreeAreaDataListener(this)));
    }

    /**
     * Every task state change in this group, and taskFail and taskComplete further down, goes
     * through refreshDownloadState. Each therefore gets the same package matching and the same
     * completion marking.
     */
    @Override
    public void onPre(DownloadTask task) {
        refreshDownloadState(task);
    }

    @Override
    public void onWait(DownloadTask task) {
        refreshDownloadState(task);
    }

    @Override
    public void running(DownloadTask task) {
        refreshDownloadState(task);
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void taskResume(DownloadTask downloadTask) {
        refreshDownloadState(downloadTask);
    }

    @Override
    public void taskStart(DownloadTask downloadTask) {
        refreshDownloadState(downloadTask);
    }

    @Override
    public void taskStop(DownloadTask downloadTask) {
        refreshDownloadState(downloadTask);
    }

    @Override
    public void taskCancel(DownloadTask downloadTask) {
        refreshDownloadState(downloadTask);
    }

    /**
     * Shows the queue dialog. Its onShow callback closes it and opens the VIP centre. Its
     * onDismiss callback closes it and asks to connect again using freeAreaEntity's cluster id,
     * the passed connection name and a true flag. freeAreaEntity must already be set when the
     * dialog is dismissed.
     */
    @Override
    public void showQueueDialog(String connectName) {
        //排队
        LineUpDialog lineUpDialog = new LineUpDialog(getContext(), System.getProperty("ydn.imghost", "http://img.example/") + "anzhuo/20210715/logo.png");
        lineUpDialog.lineUpCallback = new LineUpCallback() {
            @Override
            public void onShow(BaseDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                VipCenterActivity.start(FreeAreaActivity.this.getContext(), 0, Constant.MainMemberCallback);

            }

            @Override
            public void onDismiss(BaseDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ConnectHelper.getInstance().applyConnect(FreeAreaActivity.this, AppConfig.getYdwAppId(), freeAreaEntity.getClusterId(), "", true, connectName);
            }
        };
        lineUpDialog.show();
    }



    /**
     * Binds one lottery prize to its fixed slot. Position 0 to 7 selects title1/img1 to
     * title8/img8, so position 2 fills title3 and img3. Any other position matches no case and
     * leaves the grid unchanged. The views are searched in the activity's own layout, not in the
     * dialog.
     */
    public static void bindLuckItem(FreeAreaActivity freeAreaActivity, LuckItemEntity luckItemEntity, int position) {
        Objects.requireNonNull(freeAreaActivity);
        TextView textView = null;
        ImageView imageView = null;
        switch (position + 1) {
            case 1:
                textView = freeAreaActivity.findViewById(R.id.title1);
                imageView = freeAreaActivity.findViewById(R.id.img1);
                break;
            case 2:
                textView = freeAreaActivity.findViewById(R.id.title2);
                imageView = freeAreaActivity.findViewById(R.id.img2);
                break;
            case 3:
                textView = freeAreaActivity.findViewById(R.id.title3);
                imageView = freeAreaActivity.findViewById(R.id.img3);
                break;
            case 4:
                textView = freeAreaActivity.findViewById(R.id.title4);
                imageView = freeAreaActivity.findViewById(R.id.img4);
                break;
            case 5:
                textView = freeAreaActivity.findViewById(R.id.title5);
                imageView = freeAreaActivity.findViewById(R.id.img5);
                break;
            case 6:
                textView = freeAreaActivity.findViewById(R.id.title6);
                imageView = freeAreaActivity.findViewById(R.id.img6);
                break;
            case 7:
                textView = freeAreaActivity.findViewById(R.id.title7);
                imageView = freeAreaActivity.findViewById(R.id.img7);
                break;
            case 8:
                textView = freeAreaActivity.findViewById(R.id.title8);
                imageView = freeAreaActivity.findViewById(R.id.img8);
                break;
        }
        if (textView != null && imageView != null) {
            textView.setText(luckItemEntity.getTitle());
            Glide.with(freeAreaActivity).load(luckItemEntity.getList_img()).into(imageView);
        }

    }

    // Fills the lottery result dialog with the won item
    public static void showLuckDialog(FreeAreaActivity freeAreaActivity, LuckEntity luckEntity) {
        // These views come from the layout that initData set on the dialog. This method only fills
        // them and wires the button, and does not show the dialog.
        Button button = freeAreaActivity.dialog.findViewById(2131231424);
        ImageView imageView = freeAreaActivity.dialog.findViewById(2131230969);
        TextView textView = freeAreaActivity.dialog.findViewById(2131230970);
        button.setOnClickListener(new FreeAreaDismissListener(freeAreaActivity));
        Glide.with(freeAreaActivity.activityRef).load(luckEntity.getList_img()).into(imageView);
        textView.setText(luckEntity.getTitle());
    }

    /**
     * Failure and completion take the same refresh path as the other task callbacks. A completed
     * task with state 1 gets its status marker there.
     */
    @Override
    public void taskFail(DownloadTask downloadTask, Exception e) {
        refreshDownloadState(downloadTask);
    }

    @Override
    public void taskComplete(DownloadTask downloadTask) {
        refreshDownloadState(downloadTask);
    }
}

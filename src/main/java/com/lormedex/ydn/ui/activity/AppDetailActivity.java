/*
 * Detail screen for one app. initData reads the id, wires the CacheHelper downloader, both
 * adapters and a package-install receiver, then posts getApplyDetail; showDetail stores the reply
 * in appInfo and fills the page. The main button's state lives in tv_button's tag, set by
 * AppDetailRefreshTask and read by AppDetailDownloadTask on tap, while recommended rows go through
 * t() and AppDetailInstallTask. Download events arrive through the CacheListener callbacks, all
 * routed to updateProgress. appInfo stays null until the reply arrives, and the button, refresh
 * and updateProgress paths check for that.
 */
package com.lormedex.ydn.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.task.DownloadTask;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.AppDetailEntity;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.CacheHelper;
import com.lormedex.ydn.helper.CacheListener;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;
import com.lormedex.ydn.ui.adapter.AppImageAdapter;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;

import app.annotation.MethodPermissions;
import app.receiver.PackageChangeReceiver;
import app.ui.dialog.ShareDialog;
import app.ui.listener.AppCollectStatusListener;
import app.ui.listener.AppDetailDownloadTask;
import app.ui.listener.AppDetailImageListener;
import app.ui.listener.AppDetailInstallTask;
import app.ui.listener.AppDetailPackageListener;
import app.ui.listener.AppDetailRefreshTask;
import app.ui.listener.AppDownloadClickListener;
import app.ui.listener.ImagePreviewClickListener;
import app.ui.listener.SetItemRunnable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 应用详情：简介、截图、推荐应用，下载/安装/打开（CacheHelper + Aria）与收藏
 */
public class AppDetailActivity extends MActivity implements CacheListener {

    // 推荐应用下载按钮 t() 的连接点与权限注解（AppDownloadClickListener 织入调用）
    public static final JoinPoint.StaticPart downloadStaticPart;
    public static Annotation downloadAnnotation;

    @BindView(R.id.rl_back)
    public RelativeLayout rl_back;
    @BindView(R.id.rl_collect)
    public RelativeLayout rl_collect;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    @BindView(R.id.iv_collect)
    public ImageView iv_collect;
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_name_sub)
    public TextView tv_name_sub;
    @BindView(R.id.tv_button)
    public TextView tv_button;
    @BindView(R.id.rv_detail)
    public WrapRecyclerView rv_detail;
    @BindView(R.id.rv_recommend)
    public WrapRecyclerView rv_recommend;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_size)
    public TextView tv_size;
    @BindView(R.id.tv_more_open)
    public TextView tv_more_open;
    @BindView(R.id.tv_version)
    public TextView tv_version;
    @BindView(R.id.rl_end)
    public LinearLayout rl_end;

    public long appId;
    public AppDetailEntity appInfo;
    public CacheHelper downloader;
    public DownloadReceiver downloadReceiver;
    public AppClassifyAdapter appAdapter;
    public AppImageAdapter imageAdapter;
    public List<PackageInfo> installPackageList;
    public PackageChangeReceiver packageReceiver;

    static {
        // Describes t(DownloadEntity, int) as a method-execution join point with AspectJ's
        // Factory; the signature strings must match t exactly, so renaming t or changing its
        // parameters means updating them here.
        Factory factory = new Factory("AppDetailActivity.java", AppDetailActivity.class);
        downloadStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "t", "com.lormedex.ydn.ui.activity.AppDetailActivity",
                        "com.arialyy.aria.core.download.DownloadEntity:int", "entity:status", "", "void"), 1);
    }

    /**
     * Static entry point; the id travels as the appId extra that initData reads.
     */
    public static void start(Context context, long appId) {
        Intent intent = new Intent(context, AppDetailActivity.class);
        intent.putExtra("appId", appId);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so only
        // those callers get it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_detail;
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which is still sent as the detail id.
        appId = getIntent().getLongExtra("appId", 0);
        downloader = new CacheHelper(getContext());
        // CacheHelper reports download events through the CacheListener methods below, each of
        // which calls updateProgress.
        downloader.setCacheListener(this);
        downloadReceiver = Aria.download(this);

        imageAdapter = new AppImageAdapter(getContext());
        imageAdapter.itemListener = new AppDetailImageListener(this);
        rv_detail.setAdapter(imageAdapter);
        appAdapter = new AppClassifyAdapter(getContext());
        appAdapter.itemListener = new AppDownloadClickListener(this);
        // Tapping a recommended app opens another detail screen for that id.
        appAdapter.idListener = id -> start(getContext(), id);
        // Stable ids let RecyclerView match rows across the single-row replacements made by
        // SetItemRunnable.
        appAdapter.setHasStableIds(true);
        rv_recommend.setAdapter(appAdapter);
        setOnClickListener(rl_back, rl_collect, rl_share, tv_button, tv_more_open);

        packageReceiver = new PackageChangeReceiver();
        packageReceiver.listener = new AppDetailPackageListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        // Paired with unregisterReceiver in onDestroy; both must stay.
        registerReceiver(packageReceiver, filter);

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", appId);
        EasyHttp.post(this).api(YdnApi.getApplyDetail).json(params).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                // The reply is parsed by hand: a non-zero code, say {"code":1,"msg":"..."}, only
                // shows msg, and code 0 maps data to AppDetailEntity.
                JSONObject json = JSON.parseObject(result.toString());
                if (json.getIntValue("code") != 0) {
                    toast(json.getString("msg"));
                    return;
                }
                showDetail(json.getObject("data", AppDetailEntity.class));
            }

            @Override
            public void onFail(Exception e) {
                // A failed request only shows a toast; appInfo stays null, so the main button and
                // refreshes do nothing.
                toast(e.getMessage());
            }
        }));
    }

    public final void showDetail(AppDetailEntity info) {
        appInfo = info;
        // Rounds all four corners by 18.
        CoilHelper.Companion.get().loadImageRounded(iv_image, info.getUrl_addr(), 18f, 18f, 18f, 18f);
        tv_name.setText(info.getGame_name());
        tv_name_sub.setText(info.getGame_tag());
        tv_version.setText(info.getGame_version());
        tv_size.setText(info.getGame_size());
        tv_time.setText(info.getGame_update_time());
        // is_follow 1 shows the filled icon; any other value shows the outline.
        iv_collect.setImageDrawable(ContextCompat.getDrawable(getContext(),
                info.getIs_follow() == 1 ? R.drawable.ic_collected_black : R.drawable.ic_collect_black));
        imageAdapter.setData(info.getGame_img_addr());
        // Makes links in the rendered HTML tappable.
        tv_desc.setMovementMethod(LinkMovementMethod.getInstance());
        RichText.initCacheDir(this);
        RichText.fromHtml(info.getGame_introduce()).imageClick(new ImagePreviewClickListener(this)).into(tv_desc);
        // false so the recommended list is built from this reply as well.
        refreshInstallState(false);
    }

    /**
     * 按下载队列刷新主按钮；fromCache 为 false 时同时重建推荐列表。已安装列表在后台加载，稍后再读
     */
    public final void refreshInstallState(boolean fromCache) {
        // Before showDetail nothing is queued; afterwards each call schedules a task given the
        // recommended apps and the fromCache flag, run 300 ms later.
        if (appInfo != null) {
            postDelayed(new AppDetailRefreshTask(this, appInfo.getRecommendApply(), fromCache), 300);
        }
    }

    /**
     * 主按钮：按 tv_button 的 tag（AppDetailRefreshTask 设置）下载、暂停、安装或打开
     */
    public final void startDownloadButtonJoinPoint() {
        Object tag = tv_button.getTag();
        // A button not yet tagged by the refresh task falls back to 203; the state and this
        // activity go to AppDetailDownloadTask.
        new AppDetailDownloadTask(new Object[]{this, tag == null ? 203 : (int) tag, null}).run(null);
    }

    /**
     * 推荐列表按钮的方法体；AppDownloadClickListener 经 PermissionsAspect 织入调用
     */
    @MethodPermissions({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public final void t(DownloadEntity entity, int status) {
        // Passes the row's entity and status to AppDetailInstallTask; the annotation names the two
        // storage permissions tied to this method.
        new AppDetailInstallTask(new Object[]{this, entity, status, null}).run(null);
    }

    public final void startDownload() {
        // A -1 result from CacheHelper.start only shows a failure toast; any other value is taken
        // as started. This path uses the detail's download_url and full introduction.
        if (-1 == downloader.start(this, appInfo.getGame_name(), appInfo.getPackage_name(), appInfo.getGame_version(), appInfo.getUrl_addr(),
                appInfo.getDownload_url(), appInfo.getGame_introduce(), appInfo.getGame_size(), appInfo.getGame_id())) {
            toast("下载失败");
        }
    }

    public final void startDownload(AppEntity entity) {
        downloadApp(entity);
    }

    public final void downloadApp(AppEntity entity) {
        // Recommended apps pass apk_url and short_introduce where the main app passes download_url
        // and the full introduction.
        if (-1 == downloader.start(this, entity.getGame_name(), entity.getPackage_name(), entity.getGame_version(), entity.getUrl_addr(),
                entity.getApk_url(), entity.getShort_introduce(), entity.getGame_size(), entity.getGame_id())) {
            toast("下载失败");
        }
    }

    /**
     * install 为 true 时安装 path 处的 APK，否则打开已安装的 packageName
     */
    public final void installOrOpenApp(String path, String packageName, boolean install) {
        // When install is true, path must name a downloaded APK; packageName is used only when it
        // is false.
        if (install) {
            Utils.installApk(getContext(), new File(path));
        } else {
            Utils.jumpApp(getContext(), packageName);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == rl_back) {
            finish();
        } else if (view == rl_collect) {
            // Collecting requires login; a guest is sent to LoginActivity and nothing is posted.
            if (!CommonDataHelper.getInstance().isLogin()) {
                LoginActivity.start(getContext());
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("gameId", appId);
            // 收藏列表里 game_type 2 的条目打开本页（GameCollectSubClickListener）
            params.put("game_type", 2);
            EasyHttp.post(this).api(YdnApi.collect).json(params).request(new HttpCallback<Object>(new AppCollectStatusListener(this)));
        } else if (view == rl_share) {
            new ShareDialog(getContext(), this).show();
        } else if (view == tv_more_open) {
            // Expands the introduction for good and hides the button; nothing here collapses it
            // again.
            tv_desc.setMaxLines(Integer.MAX_VALUE);
            tv_more_open.setVisibility(View.GONE);
        } else if (view == tv_button && appInfo != null) {
            startDownloadButtonJoinPoint();
        }
    }

    /**
     * 下载回调：主应用刷新按钮，推荐列表中同包名的行换成任务的实体
     */
    public final void updateProgress(DownloadTask task) {
        DownloadEntity entity = task == null ? null : task.getDownloadEntity();
        // A null task, a null entity, or a detail that has not loaded yet ends here.
        if (entity == null || appInfo == null) return;
        // The entity's getStr() holds JSON whose package_name ties the task to an app; a missing
        // key gives null, which matches neither branch below.
        String packageName = JSON.parseObject(entity.getStr()).getString("package_name");
        if (packageName != null && packageName.equals(appInfo.getPackage_name())) {
            // A match with this page's app rebuilds only the main button state, from the cache.
            refreshInstallState(true);
        }
        List<DownloadEntity> list = appAdapter.getData();
        // Every row with the same package is replaced, not only the first.
        for (int i = 0; list != null && i < list.size(); i++) {
            if (packageName != null && packageName.equals(JSON.parseObject(list.get(i).getStr()).getString("package_name"))) {
                // When the task state is 1 the entity's md5Code is set to "201" before the row is
                // replaced; other states pass unchanged.
                if (task.getState() == 1) entity.setMd5Code("201");
                post(new SetItemRunnable(this, i, entity));
            }
        }
    }

    /**
     * Every download event routes to updateProgress, so the per-state handling lives there.
     */
    @Override
    public void onWait(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void onPre(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void taskStart(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void taskResume(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void taskStop(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void taskCancel(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void taskFail(DownloadTask task, Exception e) {
        updateProgress(task);
    }

    @Override
    public void taskComplete(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void running(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void onDestroy() {
        // Releases the download listener and the receiver registered in initData before the
        // activity goes away.
        downloader.unRegister();
        unregisterReceiver(packageReceiver);
        super.onDestroy();
    }
}

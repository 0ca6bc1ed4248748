/*
 * Shows two app lists from the recommendApps endpoint, an essential grid and a "more" list, and
 * starts downloads, installs and app launches from them. initData builds both adapters, registers
 * this fragment as the CacheHelper download listener and a package add/replace receiver, then
 * requests list types 0 and 1. Each response row becomes a DownloadEntity whose str holds the
 * app's JSON. Taps and the one-tap button all go through buttonClick, which picks stop, cancel,
 * restart, install or open from the entity's state and a tag. Download callbacks reach
 * updateTaskProgress, which finds rows by package_name and replaces them; onDestroy removes the
 * listener, pending posts and receiver.
 */
package com.lormedex.ydn.ui.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import app.annotation.MethodPermissions;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.CacheHelper;
import com.lormedex.ydn.helper.CacheListener;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;
import com.lormedex.ydn.ui.adapter.AppNecessaryAdapter;
import app.receiver.PackageChangeReceiver;
import app.ui.callback.AppClassifyClickListener;
import app.ui.callback.AppDownloadClickListener;
import app.ui.callback.AppNecessaryItemListener;
import app.ui.callback.AppsInstallChangeListener;
import app.ui.callback.AppsEssentialNecessaryListener;
import app.ui.dialog.TextDialogCallback;
import app.ui.dialog.TextDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.hjq.permissions.XXPermissions;

public class AppsEssentialFragment extends TitleBarFragment<MActivity> implements OnRefreshLoadMoreListener, CacheListener {

    @BindView(R.id.rv_essential)
    public WrapRecyclerView rv_essential;
    @BindView(R.id.rv_more)
    public WrapRecyclerView rv_more;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_button)
    public TextView tv_button;
    @BindView(R.id.ll_view)
    public LinearLayout ll_view;

    /**
     * Rows of list type 0, shown in the 4-column grid rv_essential.
     */
    public AppNecessaryAdapter necessaryAdapter;
    /**
     * Rows of list type 1, shown in rv_more; buttonClick checks this list first to decide which
     * list a tapped entity belongs to.
     */
    public AppClassifyAdapter classifyAdapter;
    /**
     * Created in initData with this fragment as its listener and unregistered in onDestroy, so
     * download callbacks only arrive between the two.
     */
    public CacheHelper cacheHelper;
    public PackageChangeReceiver packageReceiver;
    /**
     * Used to delay filling the lists by 300 ms; onDestroy removes its pending posts so no list is
     * filled after destroy.
     */
    public Handler handler = new Handler();
    /** buttonClick 的连接点，未织入时为 null */
    public static org.aspectj.lang.JoinPoint.StaticPart buttonClickPoint;


    @Override
    public int getLayoutId() {
        return 2131427465;
    }

    @Override
    public void initData() {
        // Pull-to-refresh and load-more are both off, which is why onRefresh and onLoadMore are
        // empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        rv_essential.setLayoutManager(new WGridLayoutManager(getContext(), 4));
        necessaryAdapter = new AppNecessaryAdapter(getContext());
        necessaryAdapter.itemListener = new AppsEssentialNecessaryListener(this);
        necessaryAdapter.containerListener = new AppNecessaryItemListener(this);
        // RecyclerView throws if stable ids are changed once the adapter has observers, so this
        // must come before setAdapter.
        necessaryAdapter.setHasStableIds(true);
        rv_essential.setAdapter(necessaryAdapter);

        classifyAdapter = new AppClassifyAdapter(getContext());
        classifyAdapter.itemListener = new AppDownloadClickListener(this);
        classifyAdapter.idListener = new AppClassifyClickListener(this);
        classifyAdapter.setHasStableIds(true);

        rv_more.setAdapter(classifyAdapter);

        cacheHelper = new CacheHelper(getContext());
        cacheHelper.setCacheListener(this);

        setOnClickListener(tv_button);

        // Two independent requests: the type 0 response fills necessaryAdapter and the type 1
        // response fills classifyAdapter, each showing and hiding the loading dialog on its own.
        loadApps(0);
        loadApps(1);

        packageReceiver = new PackageChangeReceiver();
        // 安装或更新应用后刷新列表
        packageReceiver.listener = new AppsInstallChangeListener(this);
        // Package broadcasts carry a package: URI, so the filter needs the "package" data scheme
        // as well as the actions to match them.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addDataScheme("package");
        // A failed registration is only printed; the unregister in onDestroy is wrapped the same
        // way, so an unregistered receiver does not crash on destroy.
        try {
            requireActivity().registerReceiver(packageReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @MethodPermissions({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    public void buttonClick(DownloadEntity downloadEntity, int tag, int pos, boolean isAdapterClick) {
        // A running download is ignored when tapped in a row and only stopped by the one-tap
        // button; the row at pos is then rewritten with the entity so its view shows the new
        // state.
        if (DownloadEntity.STATE_RUNNING == downloadEntity.getState()) {
            if (isAdapterClick) {
                return;
            }
            cacheHelper.stop(downloadEntity.getId());
            if (classifyAdapter != null && classifyAdapter.getData() != null && classifyAdapter.getData().contains(downloadEntity)) {
                classifyAdapter.setItem(pos, downloadEntity);
            } else if (necessaryAdapter != null) {
                necessaryAdapter.setItem(pos, downloadEntity);
            }

        } else if (DownloadEntity.STATE_POST_PRE == downloadEntity.getState()) {
            //预加载状态
            if (isAdapterClick) {
                return;
            }
            cacheHelper.stop(downloadEntity.getId());
            if (classifyAdapter != null && classifyAdapter.getData() != null && classifyAdapter.getData().contains(downloadEntity)) {
                classifyAdapter.setItem(pos, downloadEntity);
            } else if (necessaryAdapter != null) {
                necessaryAdapter.setItem(pos, downloadEntity);
            }
        } else {
            // Every other state parses the AppEntity from the str of the row at pos rather than
            // from downloadEntity itself.
            AppEntity data = null;
            try {
                if (downloadEntity == null) return;
                //未下载,下载中
                // pos is a row of the list that holds the tapped entity: the more list or the
                // essential grid. An index outside the list throws and ends in the catch below.
                boolean inMore = classifyAdapter != null && classifyAdapter.getData() != null && classifyAdapter.getData().contains(downloadEntity);
                if (inMore) {
                    data = JSON.parseObject(classifyAdapter.getData().get(pos).getStr(), AppEntity.class);
                } else if (necessaryAdapter != null && necessaryAdapter.getData() != null) {
                    data = JSON.parseObject(necessaryAdapter.getData().get(pos).getStr(), AppEntity.class);
                }
                // data stays null when the entity is not in the more list and the essential list
                // has no data, or when the row's str parses to null.
                if (data == null) {
                    return;
                }
                if (inMore) this.classifyAdapter.setItem(pos, downloadEntity);
                else if (this.necessaryAdapter != null) this.necessaryAdapter.setItem(pos, downloadEntity);

                // Waiting or stopped tasks are cancelled. From a row the tapped entity's id is
                // used; from the button the id is that of the first task CacheHelper finds for the
                // app's apk_url.
                switch (tag) {
                    case DownloadEntity.STATE_WAIT:  //排队中
                    case DownloadEntity.STATE_STOP:  //停止
                        if (isAdapterClick) {
                            cacheHelper.cancel(downloadEntity.getId(), true);
                        } else {
                            cacheHelper.cancel(cacheHelper.getFirstDownloadEntity(data.getApk_url()).getId(), true);
                        }
                        break;

                    // A failed download is cancelled the same way and then started again from
                    // scratch.
                    case DownloadEntity.STATE_FAIL:    //下载失败

                        if (isAdapterClick) {
                            cacheHelper.cancel(downloadEntity.getId(), true);
                        } else {
                            cacheHelper.cancel(cacheHelper.getFirstDownloadEntity(data.getApk_url()).getId(), true);
                        }
                        startDownload(data);
                        break;

                    case DownloadEntity.STATE_COMPLETE:
                    case 201: //安装, the tag the lists give a finished row
                        installOrOpenApp(downloadEntity.getFilePath(), data.getPackage_name(), true);

                        break;
                    // Tag -1 is what onClick passes for finished rows: the action comes from
                    // md5Code, which updateTaskProgress sets to "201" on completion. "200" opens
                    // the app, "-1" and "-2" do nothing, and any other value starts a new
                    // download.
                    case -1:
                        String md5Code = downloadEntity.getMd5Code();
                        switch (md5Code) {
                            case "201": //安装
                                installOrOpenApp(downloadEntity.getFilePath(), data.getPackage_name(), true);
                                break;
                            case "200": //打开
                                Utils.jumpApp(this.getAttachActivity(), data.getPackage_name());
                                break;
                            case "-1": //等待
                                break;
                            case "-2": //打开游戏

                                return;
                            default:
                                startDownload(data);
                                break;
                        }
                        break;
                    // Any other tag, for example the state of a row that has never been
                    // downloaded, starts a new download.
                    default:
                        startDownload(data);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    //开始下载
    public final void startDownload(AppEntity appEntity) {
        // CacheHelper.start receives the app's fields; a return of -1 is treated as failure and
        // reported by toast.
        long itemId = cacheHelper.start(getAttachActivity(), appEntity.getGame_name(), appEntity.getPackage_name(),
                appEntity.getGame_version(), appEntity.getUrl_addr(), appEntity.getApk_url(), appEntity.getShort_introduce(),
                appEntity.getGame_size(), appEntity.getGame_id());
        if (-1L == itemId) {
            toast("下载失败");
        }
    }

    /**
     * With isInstall true, the APK at fileName is installed and pkg is unused; with false, the app
     * pkg is launched. Every caller here passes true.
     */
    public final void installOrOpenApp(String fileName, String pkg, boolean isInstall) {
        if (isInstall) {
            File file = new File(fileName);
            Utils.installApk(getContext(), file);
        } else {
            Utils.jumpApp(getContext(), pkg);
        }
    }


    //加载应用列表
    public final void loadApps(final int type) {
        // Each call shows the dialog, and each path hides it again: after the success handling,
        // even when code is non-zero or parsing throws, and in onFail.
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        // The type value also decides at fill time which adapter gets the rows: 0 goes to the
        // essential grid, anything else to the more list.
        params.put("type", type);
        EasyHttp.post(this)
                .api(YdnApi.recommendApps)
                .json(params)
                .request(new HttpCallback<String>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Logger.d(result.toString());
                        try {
                            JSONObject res = JSON.parseObject(result.toString());
                            // A missing "code" unboxes a null Integer and throws; the catch below
                            // prints it and the dialog is still hidden.
                            int code = res.getInteger("code");
                            String msg = res.getString("msg");
                            if (code == 0) {
                                String data = res.getString("data");
                                List<AppEntity> appEntities = JSON.parseArray(data, AppEntity.class);
                                // The rows are set 300 ms later on the handler. A null array, for
                                // example when "data" is missing, leaves the adapter unchanged;
                                // otherwise each app becomes a fresh DownloadEntity with only str
                                // set.
                                handler.postDelayed(() -> {
                                    if (appEntities == null) {
                                        return;
                                    }
                                    List<DownloadEntity> entities = new ArrayList<>();
                                    for (AppEntity appEntity : appEntities) {
                                        DownloadEntity entity = new DownloadEntity();
                                        entity.setStr(JSON.toJSONString(appEntity));
                                        entities.add(entity);
                                    }
                                    if (type == 0) {
                                        necessaryAdapter.setData(entities);
                                    } else {
                                        classifyAdapter.setData(entities);
                                    }
                                }, 300);
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                            } else {
                                // Any non-zero code shows the server's msg and leaves the list as
                                // it was.
                                toast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        toast(e.getMessage());
                    }
                }));
    }

    // 已有存储权限时直接下载，否则先说明原因再申请权限
    public final void requestDownload(AppEntity appEntity) {
        if (XXPermissions.isGranted(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
            startDownload(appEntity);
            return;
        }
        TextDialog textDialog = new TextDialog(getContext(),
                "为了优化您的用户体验，下载得需要存储权限，请允许获取存储权限哦，不然无法下载！");
        textDialog.listener = new TextDialogCallback() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Before the system request, a top tip with a title, text and icon is shown to
                // explain the permission.
                String title = getString(2131755124);
                String content = getString(2131755123);
                getAttachActivity().showPermissionTopTip(title, content,
                        ContextCompat.getDrawable(getAttachActivity(), 2131165559));
                XXPermissions permissions = XXPermissions.with(getActivity());
                permissions.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                // The lambda is the granted callback, so the download starts as soon as it runs,
                // without checking the all flag.
                permissions.request((granted, all) -> startDownload(appEntity));
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        textDialog.show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onClick(View view) {
        // The one-tap install needs a login; without one the login screen opens and nothing is
        // downloaded.
        if (view == tv_button) { //一键安装
            if (!CommonDataHelper.getInstance().isLogin()) {
                LoginActivity.start(this.getContext());
                return;
            }
            if (necessaryAdapter != null && necessaryAdapter.getData() != null && necessaryAdapter.getData().size() > 0) {
                List<DownloadEntity> datas = necessaryAdapter.getData();
                // Rows are passed with their index i in the essential list, which buttonClick uses
                // as pos when the entity is not in the more list.
                for (int i = 0; i < datas.size(); i++) {
                    DownloadEntity downloadEntity = datas.get(i);
                    int state = downloadEntity.getState();
                    // Unfinished rows pass their state as the tag; finished rows pass tag -1 so
                    // their md5Code picks the action, and are skipped when it is empty.
                    if (DownloadEntity.STATE_COMPLETE != state) {
                        buttonClick(downloadEntity, state, i, false);
                    } else {
                        String md5Code = downloadEntity.getMd5Code();
                        if (!TextUtils.isEmpty(md5Code)) {
                            buttonClick(downloadEntity, -1, i, false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (cacheHelper != null) {
            cacheHelper.unRegister();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            requireActivity().unregisterReceiver(packageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Each CacheListener callback below hands its task to updateTaskProgress, so every change,
     * including stop, cancel and fail, rewrites the matching rows.
     */
    @Override
    public void onPre(DownloadTask task) {
        updateTaskProgress(task);
    }

    @Override
    public void taskStart(DownloadTask task) {
        updateTaskProgress(task);
    }

    @Override
    public void onWait(DownloadTask task) {
        updateTaskProgress(task);
    }

    @Override
    public void running(DownloadTask task) {
        updateTaskProgress(task);
    }

    @Override
    public void taskComplete(DownloadTask task) {
        updateTaskProgress(task);
    }

    @Override
    public void taskFail(DownloadTask task, Exception e) {
        updateTaskProgress(task);
    }

    @Override
    public void taskCancel(DownloadTask task) {
        updateTaskProgress(task);
    }

    @Override
    public void taskStop(DownloadTask task) {
        updateTaskProgress(task);
    }

    @Override
    public void taskResume(DownloadTask task) {
        updateTaskProgress(task);
    }

    /**
     * Needs initData to have built both adapters. The task's own entity replaces the matched row,
     * so the row then carries the task's state and progress. Example: a task for package p
     * completes and essential row 2 holds p, so md5Code becomes "201" and row 2 is replaced, and a
     * later tap installs it.
     */
    public final void updateTaskProgress(DownloadTask task) {
        if (task == null) {
            return;
        }
        DownloadEntity downloadEntity = task.getDownloadEntity();
        if (downloadEntity == null) {
            return;
        }
        List<DownloadEntity> necessaryData = necessaryAdapter.getData();
        List<DownloadEntity> moreData = classifyAdapter.getData();
        if (necessaryData != null && necessaryData.size() > 0) {
            for (int i = 0; i < necessaryData.size(); i++) {
                DownloadEntity entity = necessaryData.get(i);
                // Rows are matched by the package_name inside both str JSONs, not by download id,
                // so rows built from the list response, which have no task yet, still match.
                JSONObject taskJson = JSON.parseObject(downloadEntity.getStr());
                JSONObject entityJson = JSON.parseObject(entity.getStr());
                String taskPackageName = taskJson.getString("package_name");
                String entityPackageName = entityJson.getString("package_name");
                if (taskPackageName.equals(entityPackageName)) {
                    if (task.getState() == DownloadEntity.STATE_COMPLETE) {
                        downloadEntity.setMd5Code("201");
                    }
                    downloadEntity.getPercent();
                    Logger.d("下载进度：  " + downloadEntity.getCurrentProgress() + "%");
                    necessaryAdapter.setItem(i, downloadEntity);
                } else {
                    if (moreData == null || moreData.size() == 0) {
                        continue;
                    }
                    for (int index1 = 0; index1 < moreData.size(); index1++) {
                        DownloadEntity downloadEntity1 = moreData.get(index1);
                        JSONObject json = JSON.parseObject(downloadEntity1.getStr());
                        String package_name = json.getString("package_name");
                        if (taskPackageName.equals(package_name)) {
                            if (task.getState() == DownloadEntity.STATE_COMPLETE) {
                                downloadEntity.setMd5Code("201");
                            }
                            downloadEntity.getPercent();
                            Logger.d("下载进度：  " + downloadEntity.getCurrentProgress() + "%");
                            classifyAdapter.setItem(index1, downloadEntity);
                        }
                    }
                }
            }
        } else {
            // With an empty essential list, only the more list is scanned, and it is matched the
            // same way.
            if (moreData == null || moreData.size() == 0) {
                return;
            }
            for (int i = 0; i < moreData.size(); i++) {
                DownloadEntity entity = moreData.get(i);
                JSONObject taskJson = JSON.parseObject(downloadEntity.getStr());
                JSONObject entityJson = JSON.parseObject(entity.getStr());
                String taskPackageName = taskJson.getString("package_name");
                String entityPackageName = entityJson.getString("package_name");
                if (taskPackageName.equals(entityPackageName)) {
                    if (task.getState() == DownloadEntity.STATE_COMPLETE) {
                        downloadEntity.setMd5Code("201");
                    }
                    downloadEntity.getPercent();
                    Logger.d("下载进度：  " + downloadEntity.getCurrentProgress() + "%");
                    classifyAdapter.setItem(i, downloadEntity);
                }
            }
        }
    }
}

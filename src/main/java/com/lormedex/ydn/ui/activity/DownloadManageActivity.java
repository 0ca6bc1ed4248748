/*
 * Shows the download tasks held by CacheHelper in a list, lets the user stop or resume them all
 * with one button, and offers install when a download finishes. initData must run first: it
 * creates cacheHelper and the adapter that loadTasks and updateTaskItem read, and it registers a
 * package-change receiver. Every CacheListener callback funnels into updateTaskItem, which matches
 * rows by the package_name in each entity's JSON extra string. The button's tag holds the toggle
 * state that loadTasks, onClick and updateTaskItem share. onDestroy detaches cacheHelper, clears
 * the handler and unregisters the receiver.
 */
package com.lormedex.ydn.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.base.BaseDialog;
import com.base.DialogManager;
import com.base.https.Logger;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.aop.PermissionsAspect;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.CacheHelper;
import com.lormedex.ydn.helper.CacheListener;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.adapter.AppDownloadAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import app.annotation.MethodPermissions;
import app.status.StatusHost;
import app.ui.listener.DownloadManageTask;
import app.ui.listener.DownloadAdapterListener;
import app.ui.listener.DownloadItemListener;
import app.ui.listener.DownloadManageInstallListener;
import app.ui.listener.DownloadManageListener;
import app.receiver.PackageChangeReceiver;
import app.ui.dialog.ApkInstallDialogBuilder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

public class DownloadManageActivity extends MActivity implements StatusHost, CacheListener {

    // Cached permission annotation of s(), read once through reflection
    public static Annotation permissionsAnnotation;
    // Join point describing the execution of buttonClick for PermissionsAspect
    public static final JoinPoint.StaticPart buttonClickJoinPoint;

    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.tv_button)
    public TextView tv_button;
    @BindView(R.id.recycleview)
    public WrapRecyclerView recycleview;
    @BindView(R.id.statusLayout)
    public StatusLayout statusLayout;
    public AppDownloadAdapter downloadAdapter;
    /**
     * Supplies the task list and drives the task callbacks this activity receives as its
     * CacheListener; it is released with unRegister in onDestroy.
     */
    public CacheHelper cacheHelper;
    public PackageChangeReceiver packageReceiver;
    /**
     * Any callbacks posted to this handler are dropped in onDestroy, so none run after the
     * activity is gone.
     */
    public Handler handler = new Handler();

    static {
        // Builds the join-point descriptor once, when the class loads; s() reuses it on every call
        // instead of rebuilding it.
        Factory factory;
        buttonClickJoinPoint = (factory = new Factory("DownloadManageActivity.java", DownloadManageActivity.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("2", "buttonClick", "com.lormedex.ydn.ui.activity.DownloadManageActivity",
                                "com.arialyy.aria.core.download.DownloadEntity:int:int", "downloadEntity:tag:pos", "", "void"), 184);
    }

    /**
     * Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or
     * Android throws; an Activity context keeps the new screen in its own task.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, DownloadManageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_manage;
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initData() {
        // cacheHelper and the adapter must exist before loadTasks runs, because it reads the task
        // list from the one and hands it to the other.
        cacheHelper = new CacheHelper(getContext());
        cacheHelper.setCacheListener(this);

        downloadAdapter = new AppDownloadAdapter(getContext());
        downloadAdapter.appListener = new DownloadAdapterListener(this);
        downloadAdapter.itemListener = new DownloadItemListener(this);
        downloadAdapter.setHasStableIds(true);
        recycleview.setAdapter(downloadAdapter);

        // A failure while loading tasks is only logged, so the screen still opens with the click
        // listener and receiver set up below.
        try {
            loadTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setOnClickListener(tv_button);
        packageReceiver = new PackageChangeReceiver();
        packageReceiver.listener = new DownloadManageInstallListener(this);
        // Package-added and package-replaced broadcasts carry a package: data URI, so the filter
        // matches them only once the "package" scheme is added.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED); //接收安装广播
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        // A failed registration is only logged; onDestroy wraps its unregister call in its own
        // catch for that case.
        try {
            registerReceiver(packageReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Runs buttonClick through PermissionsAspect, which checks the annotated permissions first
    @MethodPermissions({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public final void s(DownloadEntity downloadEntity, int tag, int pos) {
        try {
            // The same arguments go both into the join point and into the DownloadManageTask
            // closure, which gets this activity as its first element.
            JoinPoint joinPoint = Factory.makeJP(buttonClickJoinPoint, this, this, new Object[]{downloadEntity, tag, pos});
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new DownloadManageTask(new Object[]{this, downloadEntity, tag, pos, joinPoint})
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionsAnnotation;
            if (annotation == null) {
                annotation = DownloadManageActivity.class.getDeclaredMethod("s", DownloadEntity.class, int.class, int.class)
                        .getAnnotation(MethodPermissions.class);
                permissionsAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (MethodPermissions) annotation);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever the aspect throws unchanged, including checked
            // throwables that this method does not declare.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Passes the entity's fields to CacheHelper.start; a returned id of -1 counts as failure and
     * only produces the 下载失败 (download failed) toast.
     */
    public final void startDownload(AppEntity appEntity) {

        long taskId = cacheHelper.start(this, appEntity.getGame_name(), appEntity.getPackage_name(), appEntity.getGame_version(), appEntity.getUrl_addr()
                , appEntity.getApk_url(), appEntity.getShort_introduce(), appEntity.getGame_size(), appEntity.getGame_id());
        if (-1 == taskId) {
            //下载失败
            toast("下载失败");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View view) {
        // Only tv_button is handled; clicks on any other view do nothing here.
        if (view == tv_button) {
            List<DownloadEntity> taskList = cacheHelper.getTaskList();
            // With no tasks, only the toast appears: the toggle tag is never read and nothing else
            // changes.
            if (taskList == null || taskList.size() == 0) {
                toast("暂无下载任务");
            } else {
                Object tag = tv_button.getTag();

                // Tag 0 means the tasks were last set to stopped, so a press resumes them all and
                // flips the tag to 1; tag 1 stops them all and flips it back. The cast relies on
                // loadTasks having set the tag, which it does whenever the list is non-empty.
                if ((Integer) tag == 0) {
                    cacheHelper.resumeAllTask();
                    tv_button.setTag(1);
                    tv_button.setText("全部暂停");
                } else {
                    cacheHelper.stopAllTask();
                    tv_button.setTag(0);
                    tv_button.setText("全部开始");
                }
                // A full refresh redraws every row after the bulk state change.
                downloadAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    public void onDestroy() {
        // cacheHelper is null when initData never ran, hence the check.
        if (cacheHelper != null) {
            cacheHelper.unRegister();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as when registration in initData failed; the catch lets teardown still reach
        // super.onDestroy.
        try {
            if (packageReceiver != null) {
                unregisterReceiver(packageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * isApk chooses between installing the file at filePath and launching the installed
     * packageName; the argument for the other case is ignored.
     */
    public final void installOrOpenApp(String filePath, String packageName, boolean isApk) {
        if (isApk) {
            Utils.installApk(getContext(), new File(filePath));
        } else {
            Utils.jumpApp(getContext(), packageName);
        }
    }

    public final void loadTasks() {
        // A null or empty list hides the toggle button, leaves the adapter's rows untouched and
        // sets the count to 0.
        List<DownloadEntity> taskList = cacheHelper.getTaskList();
        if (taskList == null || taskList.size() == 0) {
            tv_button.setVisibility(View.GONE);
        } else {
            // Markers are written only when Constant.installPackageList has entries; otherwise
            // every entity keeps whatever md5Code it already had.
            List<PackageInfo> installPackageList = Constant.installPackageList;
            if (installPackageList != null && installPackageList.size() > 0) {
                for (int i = 0; i < taskList.size(); i++) {
                    DownloadEntity downloadEntity = taskList.get(i);
                    String str = downloadEntity.getStr();
                    // Tasks without an extra JSON string are skipped; for the rest, the
                    // package_name inside is checked against the installed packages.
                    if (!TextUtils.isEmpty(str)) {
                        JSONObject jsonObject = JSON.parseObject(str);
                        if (jsonObject != null) {
                            String backVersion = Utils.isInstalledBackVersion(installPackageList, jsonObject.getString("package_name"));
                            // A non-empty result from isInstalledBackVersion stores "202" in
                            // md5Code, and an empty one stores "201".
                            if (!TextUtils.isEmpty(backVersion)) {
                                downloadEntity.setMd5Code("202");
                            }else {
                                downloadEntity.setMd5Code("201");
                            }
                        }
                    }
                }
            }
            tv_button.setVisibility(View.VISIBLE);
            tv_button.setText("全部开始");
            // Collections.reverse reorders the list from getTaskList in place before the adapter
            // receives it, so rows appear in the opposite order to CacheHelper's.
            Collections.reverse(taskList);
            downloadAdapter.setData(taskList);
            // Tag 0 pairs with the 全部开始 text, so the next onClick resumes all tasks.
            tv_button.setTag(0);
        }
        // Example: three tasks show 正在安装（3）, and a null list shows 0.
        tv_num.setText("正在安装（" + (taskList == null ? 0 : taskList.size()) + "）");
    }


    /**
     * Each task callback, from onPre through taskStop, only refreshes the matching rows through
     * updateTaskItem.
     */
    @Override
    public void onPre(DownloadTask task) {
        updateTaskItem(task);
    }

    @Override
    public void onWait(DownloadTask task) {
        updateTaskItem(task);
    }

    @Override
    public void running(DownloadTask task) {
        updateTaskItem(task);
    }

    @Override
    public void taskCancel(DownloadTask task) {
        updateTaskItem(task);
    }

    @Override
    public void taskComplete(DownloadTask task) {
        updateTaskItem(task);
    }

    @Override
    public void taskFail(DownloadTask task, Exception e) {
        updateTaskItem(task);
    }

    @Override
    public void taskResume(DownloadTask task) {
        updateTaskItem(task);
    }

    @Override
    public void taskStart(DownloadTask task) {
        updateTaskItem(task);
    }

    @Override
    public void taskStop(DownloadTask task) {
        updateTaskItem(task);
    }

    /**
     * Finds every adapter row whose JSON package_name equals the task's, then either rebuilds the
     * whole list (state 1) or replaces that row with the task's entity.
     */
    public final void updateTaskItem(DownloadTask task) {
        // A null task or an empty adapter leaves the list unchanged.
        if (task == null) {
            return;
        }
        // Any exception, for example from a row or task whose extra string does not parse to an
        // object with package_name, ends the scan and is only logged.
        try {
            List<DownloadEntity> data = downloadAdapter.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            DownloadEntity downloadEntity = task.getDownloadEntity();
            for (int i = 0; i < data.size(); i++) {
                DownloadEntity downloadEntity1 = data.get(i);
                String key = downloadEntity1.getKey();
                JSONObject jsonObject = JSON.parseObject(downloadEntity.getStr());
                JSONObject jsonObject1 = JSON.parseObject(downloadEntity1.getStr());
                if (jsonObject.getString("package_name").equals(jsonObject1.getString("package_name"))) {
                    int state = task.getState();

                    // 1: download complete
                    if (state == 1) {
                        // The install dialog is offered only when the task's JSON has a non-empty
                        // isClipboard value and the activity is not finishing.
                        String isClipboard = jsonObject.getString("isClipboard");
                        String game_name = jsonObject.getString("game_name");
                        if (isClipboard != null && !TextUtils.isEmpty(isClipboard)) {
                            File downloadPath = new File(task.getFilePath());
                            if (!isFinishing()) {
                                try {
                                    // The builder gets the game name and the downloaded file;
                                    // DownloadManageListener receives this activity so it can
                                    // respond to the user's choice.
                                    ApkInstallDialogBuilder builder = new ApkInstallDialogBuilder(getContext(), game_name, downloadPath);
                                    builder.listener = new DownloadManageListener(this);
                                    BaseDialog dialog = builder.create();
                                    DialogManager.getInstance(this).addShow(dialog);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The finished task's entity is marked "201" before the list is rebuilt.
                        downloadEntity.setMd5Code("201");
                        List<DownloadEntity> taskList = cacheHelper.getTaskList();
                        tv_num.setText("正在安装（" + (taskList == null ? 0 : taskList.size()) + "）");
                        // Reloads the adapter from CacheHelper through loadTasks() and refreshes the
                        // count, keeping the "all" button's state. The button is hidden if the
                        // reloaded list is empty.
                        Object buttonTag = tv_button.getTag();
                        CharSequence buttonText = tv_button.getText();
                        downloadAdapter.setData(taskList);
                        loadTasks();
                        List<DownloadEntity> data1 = downloadAdapter.getData();

                        if (data1 == null || data1.size() == 0) {
                            tv_button.setVisibility(View.GONE);
                        } else if (buttonTag != null) {
                            tv_button.setTag(buttonTag);
                            tv_button.setText(buttonText);
                        }
                        // Row indexes changed with the reload, so the scan stops here.
                        return;
                    }
                    long percent = downloadEntity.getPercent();
                    Logger.d("下载进度：  " + downloadEntity.getCurrentProgress() + "%");
                    try {

                        // For any other state, the row at index i is replaced with the task's
                        // entity, and the loop continues, so every row sharing that package_name
                        // is updated.
                        downloadAdapter.setItem(i, downloadEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged while the compiler
     * treats it as unchecked; the RuntimeException return type exists only so callers can write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

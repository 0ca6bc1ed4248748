/*
 * Builds a list of installed apps that have a matching completed download task, and lets the user
 * pick some or all of them to uninstall. On every resume, an UninstallManagerTask is posted 200 ms
 * later through the shared handler. loadInstalledApps matches Constant.installPackageList against
 * the cached completed tasks by package name and turns each task's JSON into an UnInstallEntity
 * for the adapter. The title bar's right button toggles the choice flag on every row through
 * setAllChosen. The delete button gathers the chosen rows with getChosenItems and asks for
 * confirmation in a MessageDialog. A PackageChangeReceiver is registered in initData and
 * unregistered in onDestroy, and it reports package removals to UninstallPackageListener.
 */
package com.lormedex.ydn.ui.activity;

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
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.UnInstallEntity;
import com.lormedex.ydn.helper.CacheHelper;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.adapter.UnInstallManagerAdapter;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.UninstallConfirmListener;
import app.ui.listener.UnInstallManagerItemListener;
import app.ui.listener.UninstallManagerTask;
import app.ui.listener.UninstallPackageListener;
import app.receiver.PackageChangeReceiver;
import app.ui.dialog.MessageDialog;
import app.ui.titlebar.TitleBarListener;
import app.util.text.TextHelper;

public class UninstallManagerActivity extends MActivity {

    public static final int ZERO = 0;

    @BindView(R.id.titlebar)
    public TitleBar titlebar;
    @BindView(R.id.tv_del)
    public TextView tv_del;
    @BindView(R.id.rv_app)
    public WrapRecyclerView rv_app;

    public PackageChangeReceiver packageReceiver;

    public CacheHelper cacheHelper;
    public UnInstallManagerAdapter adapter;

    public Handler handler = new Handler();

    /**
     * Sets the choice flag of every row to isChosen and then redraws the whole list. If the
     * adapter data is null or empty, it shows a toast and changes nothing.
     */
    public static void setAllChosen(UninstallManagerActivity activity, boolean isChosen) {
        List<UnInstallEntity> list = activity.adapter.getData();
        if (list == null || list.size() == 0) {
            activity.toast("没有可卸载的APP");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChoice(isChosen);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return 2131427425;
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
                // The button's current text holds the toggle state. "全选" means select all, and any
                // other text means clear all. Empty text returns without doing anything.
                CharSequence sequence = titlebar.rightView.getText();
                if (sequence == null || TextUtils.isEmpty(sequence)) return;
                if (adapter == null || adapter.getCount() <= ZERO) {
                    toast("没有可卸载的App");
                    return;
                }
                if (sequence.toString().equals("全选")){
                    setAllChosen(UninstallManagerActivity.this, true);
                    titlebar.rightView.setText("取消全选");
                    // The label counts every row, not only the chosen ones. For example, 5 rows
                    // give "卸载（5）个".
                    tv_del.setText(TextHelper.newBuilderOf("卸载（").append(adapter.getCount()).append("）个").toString());
                }else {
                    setAllChosen(UninstallManagerActivity.this,  false);
                    titlebar.rightView.setText("全选");
                    tv_del.setText("卸载");
                }
            }
        });

        titlebar.setTag(ZERO);
        cacheHelper = new CacheHelper(getContext());
        adapter = new UnInstallManagerAdapter(getContext());
        adapter.listener = new UnInstallManagerItemListener(this);
        adapter.setHasStableIds(true);
        rv_app.setAdapter(adapter);
        setOnClickListener(tv_del);
        packageReceiver = new PackageChangeReceiver();
        packageReceiver.listener = new UninstallPackageListener(this);
        // The receiver listens only for ACTION_PACKAGE_REMOVED. The "package" data scheme is
        // needed because these broadcasts carry package: URIs, and a filter without a scheme would
        // never match them.
        IntentFilter intFilter = new IntentFilter();
        intFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intFilter.addDataScheme("package");
        // If registration fails, the error is only logged. The matching unregister in onDestroy is
        // wrapped the same way, so an unregistered receiver does not crash the teardown.
        try {
            registerReceiver(packageReceiver, intFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tv_del) {
            if (adapter == null || adapter.getCount() <= ZERO) {
                toast("没有可卸载的App");
                return;
            }
            List<UnInstallEntity> list = getChosenItems();
            if (list.size() == 0) {
                toast("请选择要卸载的APP");
                return;
            }
            String appNames = "";
            for (int i = 0; i < list.size(); i++) {
                // Each chosen name is appended as “name”、. For example, apps A and B give
                // “A”、“B”、.
                appNames = TextHelper.newBuilderTwo(appNames, "“").append(list.get(i).getGame_name()).append("”、").toString();
            }
            // drop the trailing separator
            String content = (TextUtils.isEmpty(appNames) ? appNames : appNames.substring(0, appNames.length() - 1));
            // For A and B, content is “A”、“B” once the last 、 is cut off, so the message reads
            // 确认卸载“A”、“B”吗？… The emptiness check only matters for an empty string, where substring
            // would get -1.
            MessageDialog dialog = new MessageDialog(getContext(), "卸载所选任务", TextHelper.joinThree("确认卸载", content, "吗？卸载后其所有的数据也将被删除。"), "立即卸载");
            // The listener receives this same list, so the set of apps to uninstall is fixed at
            // the moment the dialog opens.
            dialog.listener = new UninstallConfirmListener(this, list);
            dialog.show();
        }

    }

    @Override
    public void onDestroy() {
        // Clearing every pending callback cancels a queued UninstallManagerTask, so it cannot run
        // against a destroyed activity.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        try {
            unregisterReceiver(packageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The task is posted on each resume, not only the first one. The handler it goes through
        // is the one onDestroy clears.
        handler.postDelayed(new UninstallManagerTask(this), 200);
    }

    /**
     * Rebuilds the adapter data from scratch. Each installed package is kept only if a completed
     * task exists for its package name and that task has non-blank JSON.
     */
    public final void loadInstalledApps() {
        List<PackageInfo> packages = Constant.installPackageList;
        List<DownloadEntity> completeList = cacheHelper.getAllCompleteTask();
        ArrayList<UnInstallEntity> localList = new ArrayList<>();
        // If there are no completed tasks or no package list, localList stays empty. setData is
        // still called, so the adapter ends up cleared rather than holding stale rows.
        if (completeList != null && completeList.size() > ZERO && packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                AbsEntity entity = Utils.getQueue(completeList, packages.get(i).packageName);
                if (entity == null) continue;
                String str = entity.getStr();
                if (TextUtils.isEmpty(str)) continue;
                // The row id comes from the task entity, not from the JSON. fastjson's
                // getLongValue gives 0 when game_id is missing, and getString gives null for any
                // missing text field. Every row starts unchosen.
                JSONObject jsonObject = JSON.parseObject(str);
                String game_name = jsonObject.getString("game_name");
                long game_id = jsonObject.getLongValue("game_id");
                long id = entity.getId();
                String package_name = jsonObject.getString("package_name");
                String game_version = jsonObject.getString("game_version");
                String url_addr = jsonObject.getString("url_addr");
                String apk_url = jsonObject.getString("apk_url");
                String game_size = jsonObject.getString("game_size");
                String short_introduce = jsonObject.getString("short_introduce");
                UnInstallEntity unInstallEntity = new UnInstallEntity(id, game_name, package_name, game_version, game_id, url_addr, apk_url, short_introduce, game_size, false);
                localList.add(unInstallEntity);
            }
        }
        adapter.setData(localList);
    }

    /**
     * 获取选中的item
     */
    public final List<UnInstallEntity> getChosenItems() {
        // Returns a new list in adapter order. It is empty when there is no data or nothing is
        // chosen, and it is never null.
        ArrayList<UnInstallEntity> list = new ArrayList<>();
        List<UnInstallEntity> data = adapter.getData();
        if (data == null || data.size() == 0) return list;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChoice()) {
                list.add(data.get(i));
            }
        }
        return list;
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}

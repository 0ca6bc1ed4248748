/*
 * Shows one cloud-computer cluster and lets the user start a session on it. initData registers the
 * fragment as the ConnectHelper callback and requests the cluster list. The static helpers below
 * take the fragment as a parameter and work only through its public fields, so callback classes
 * outside this file can call them. bindClusterInfo fills the spec labels and schedules a latency
 * probe on handler. showSwitchDialog marks the picked cluster id, and connectCluster uses that id,
 * or the current cluster when none is picked, to ask ConnectHelper for a connection.
 */
package com.lormedex.ydn.ui.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseDialog;
import com.base.DialogManager;
import com.base.https.EasyHttp;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.ClusterEntity;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.entity.SwitchServiceEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.ConnectHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.activity.RentComputerListActivity;
import com.lormedex.ydn.ui.activity.VerifiedActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.callback.HComputerHolder;
import app.ui.callback.HComputerInfoHttpListener;
import app.ui.callback.PingRunnable;
import app.ui.callback.PlayCheckHttpListener;
import app.ui.callback.ServiceIntroCallback;
import app.ui.callback.SwitchServiceCallback;
import app.ui.dialog.ClusterSwitchDialogBuilder;
import app.ui.dialog.LineUpCallback;
import app.ui.dialog.LineUpDialog;
import app.util.text.TextHelper;

public class HComputerFragment extends TitleBarFragment<MActivity>
        implements ConnectHelper.ConnectCallBack {
    /**
     * Cluster whose specs are on screen; onClick, showQueueDialog and connectCluster read it
     * directly, so it must be set before the user clicks or a connection starts.
     */
    public ClusterEntity cluster;
    /**
     * Created with the fragment; bindClusterInfo posts the delayed latency probe here and
     * onDestroy clears it.
     */
    public Handler handler = new Handler();
    /**
     * Holds the last cluster switch dialog built by showSwitchDialog.
     */
    public BaseDialog dialog;

    @BindView(R.id.tv_server)
    public TextView tv_server;
    @BindView(R.id.ll_switch)
    public LinearLayout ll_switch;
    @BindView(R.id.tv_area)
    public TextView tv_area;
    @BindView(R.id.tv_delay)
    public TextView tv_delay;
    @BindView(R.id.tv_cpu)
    public TextView tv_cpu;
    @BindView(R.id.tv_graphics)
    public TextView tv_graphics;
    @BindView(R.id.tv_memory)
    public TextView tv_memory;
    @BindView(R.id.tv_enter)
    public TextView tv_enter;
    @BindView(R.id.tv_payfee)
    public TextView tv_payfee;
    @BindView(R.id.iv_rent_computer)
    public ImageView iv_rent_computer;

    @Override
    public int getLayoutId() {
        return 2131427479;
    }

    public static final int DEFAULT_VALUE = 0;
    /**
     * Cluster id picked by the user, kept as a string; when empty, connectCluster falls back to
     * the numeric id of cluster and showSwitchDialog preselects the first entry.
     */
    public String clusterId;

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void initData() {
        // Registering here lets ConnectHelper report back to this fragment, for example through
        // showQueueDialog.
        ConnectHelper.getInstance().setConnectCallBack(this);
        // The ad image URL is the ydn.ftphost system property, or a built-in host when the
        // property is unset, with the image path appended. The cluster list reply then goes to
        // HComputerInfoHttpListener, which is given this fragment.
        setOnClickListener(tv_server, ll_switch, tv_enter, tv_payfee, iv_rent_computer);
        //添加网吧广告图
        CoilHelper.Companion.get().loadImage(iv_rent_computer, System.getProperty("ydn.ftphost", "http://ftp.cloud-host.example/") + "/img/ydn.png");
        //获取可用集群列表
        EasyHttp.get(this).api(YdnApi.getClustersCopy).request(new HttpCallback<>(new HComputerInfoHttpListener(HComputerFragment.this)));
    }

    @Override
    public void onClick(View v) {

        // Server info and switch both post to a path formed by appending the numeric cluster id,
        // so id 12 turns the base path into the same path ending in 12.
        if (v == tv_server) {
            long clusterId = cluster.getId();
            EasyHttp.post(this).api(YdnApi.serviceIntroduction + clusterId).request(new HttpCallback<>(new ServiceIntroCallback(this)));
        } else if (v == ll_switch) {
            long clusterId = cluster.getId();
            EasyHttp.post(this).api(YdnApi.clustersDetail + clusterId).request(new HttpCallback<>(new SwitchServiceCallback(this)));
        } else if (v == tv_enter) {
            MemberEntity memberEntity = Constant.memberEntity;
            // Entering a game needs, in order, a login and a member record with assets, otherwise
            // the login screen opens. It then needs is_sm equal to 1, otherwise the verification
            // screen opens. Only then is the user check sent.
            if (CommonDataHelper.getInstance().isLogin()) {
                if (memberEntity != null && memberEntity.getAssets() != null) {
                    //实名判断
                    if (memberEntity.getIs_sm() == 1) {
                        //判断是否实名认证
                        if (Constant.memberEntity.getIs_sm() != 1) {
                            VerifiedActivity.start(getContext());
                            return;
                        }
                        //正式上云，进入游戏
                        Map<String, Object> json = new HashMap<>();
                        // The user check is sent with game_type 1, and PlayCheckHttpListener
                        // handles the reply.
                        json.put("game_type", 1);
                        EasyHttp.post(this).api(YdnApi.checkUser).json(json).request(new HttpCallback<>(new PlayCheckHttpListener(this)));
                    } else {
                        VerifiedActivity.start(getContext());
                    }
                } else {
                    LoginActivity.start(getContext());
                }
            } else {
                LoginActivity.start(getContext());
            }

        } else if (v == tv_payfee) {
            if (CommonDataHelper.getInstance().isLogin()) {
                // Opens the VIP center with 0 and -1; showQueueDialog opens it with
                // Constant.MainMemberCallback as the last argument instead.
                VipCenterActivity.start(getContext(), 0, -1);
            } else {
                LoginActivity.start(getContext());
            }
        } else if (v == iv_rent_computer) {
            if (CommonDataHelper.getInstance().isLogin()) {
                RentComputerListActivity.start(getContext());
            } else {
                LoginActivity.start(getContext());
            }
        }
    }


    @Override
    public void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback and message, including a PingRunnable
            // from bindClusterInfo that has not run yet, so it cannot touch this fragment's views
            // after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onMainThread(EventMessage message) {
        super.onMainThread(message);
        if (message != null) {
            if (message.getCode() == Constant.MainMemberCallback) {
            }
        }
    }

    @Override
    public void showQueueDialog(String clusterId) {
        // The queue dialog shows the current cluster's picture. One choice dismisses it and opens
        // the VIP center with Constant.MainMemberCallback; the other dismisses it and calls
        // connectCluster again.
        LineUpDialog builder = new LineUpDialog(getContext(), cluster.getPicture());
        builder.lineUpCallback = new LineUpCallback() {
            @Override
            public void onShow(BaseDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                VipCenterActivity.start(HComputerFragment.this.getContext(), 0, Constant.MainMemberCallback);
            }

            @Override
            public void onDismiss(BaseDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Retries with the same choice as before: the picked clusterId if set, otherwise
                // the cluster's own id.
                connectCluster(HComputerFragment.this);
            }
        };
        builder.show();
    }

    /**
     * Does nothing while cluster is null; each spec line is a fixed label followed directly by the
     * cluster's value.
     */
    public static void bindClusterInfo(HComputerFragment fragment) {
        if (fragment.cluster != null) {
            fragment.tv_area.setText(fragment.cluster.getCluters_name());
            fragment.tv_cpu.setText(TextHelper.newBuilderOf("CPU：").append(fragment.cluster.getCpu()).toString());
            fragment.tv_graphics.setText(TextHelper.newBuilderOf("显卡：").append(fragment.cluster.getGpu()).toString());
            fragment.tv_memory.setText(TextHelper.newBuilderOf("内存：").append(fragment.cluster.getMemory()).toString());
            // The placeholder stays until the probe reports. PingRunnable runs 300 ms later on
            // handler, which onDestroy clears.
            fragment.tv_delay.setText("正在获取延迟...");
            fragment.handler.postDelayed(new PingRunnable(fragment), 300L);
        }
    }

    public static void connectCluster(HComputerFragment fragment) {
        // A non-empty picked id goes straight to applyConnect; otherwise getClusters is asked with
        // the numeric id of cluster. Both calls pass the app id from AppConfig and the tag ydw.
        if (!TextUtils.isEmpty(fragment.clusterId)) {
            ConnectHelper.getInstance().applyConnect(fragment.getAttachActivity(), AppConfig.getYdwAppId(), fragment.clusterId, "", true, "ydw");
        } else {
            ConnectHelper.getInstance().getClusters(fragment.getAttachActivity(), AppConfig.getYdwAppId(), fragment.cluster.getId(), "", "ydw");
        }
    }

    public static void showSwitchDialog(HComputerFragment fragment, List<SwitchServiceEntity> list_data) {
        // With no picked id the first entry is marked, so the list must not be empty. Otherwise
        // every entry whose id matches ignoring case is marked, and none is marked when nothing
        // matches.
        if (TextUtils.isEmpty(fragment.clusterId)) {
            list_data.get(0).setChoice(true);
        } else {
            for (int i = 0; i < list_data.size(); i++) {
                if (fragment.clusterId.equalsIgnoreCase(list_data.get(i).getClusterId())) {
                    list_data.get(i).setChoice(true);
                }
            }
        }
        ClusterSwitchDialogBuilder builder = new ClusterSwitchDialogBuilder(fragment.getContext(), list_data);
        // HComputerHolder is given the fragment, so a choice made in the dialog can reach it.
        builder.callback = new HComputerHolder(fragment);
        fragment.dialog = builder.create();
        // The dialog is shown through a DialogManager tied to the view lifecycle, and
        // getViewLifecycleOwner needs the fragment's view to exist when this runs.
        DialogManager.getInstance(fragment.getViewLifecycleOwner()).addShow(fragment.dialog);
    }
}

/*
 * Moves a user from a chosen game to a running cloud session and opens GamePlayActivity with the
 * server's connection data. One chain fetches clusterIds (getClusters), applies for a machine on
 * the first cluster (applyConnect) and connects to it (connectPlay). The other chain fetches an
 * orderId (highGameHuaZhon) and opens it (HuaZhonApplyConnect). Each step starts the next from its
 * success callback; a non-zero code, a parse error or a failed request hides the wait dialog and
 * shows a toast. The singleton keeps the last activity, orderId, configurationName and dialog in
 * fields that each call overwrites, and the queue callback must be set beforehand for a busy
 * server to show anything.
 */
package com.lormedex.ydn.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.DialogManager;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.ClusterApplyEntity;
import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.ui.activity.GamePlayActivity;
import com.lormedex.ydn.widget.dialog.WaitDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.util.text.TextHelper;

public class ConnectHelper {
    @SuppressLint("StaticFieldLeak")
    private static ConnectHelper instance;
    /**
     * The wait dialog from the latest showDialog; a new show replaces it, so hideDialog dismisses
     * only the newest one directly.
     */
    private BaseDialog mDialog;
    /**
     * Optional; when null, a queued or busy answer only closes the dialog and nothing else is
     * shown.
     */
    private ConnectCallBack connectCallBack;
    private Activity activity;
    /**
     * Set only by the three-argument HuaZhonApplyConnect and read by the no-argument overload; it
     * stays null until the three-argument call has run.
     */
    private String orderId;
    /**
     * Label handed to GamePlayActivity and to showQueueDialog; the no-argument HuaZhonApplyConnect
     * reads it from here instead of taking it as a parameter.
     */
    private String configurationName;

    /**
     * 华众的申请进服,适用，列表 进入
     */
    public void HuaZhonApplyConnect(Activity activity,String orderId, String configurationName) {
        // Saved so the no-argument overload can repeat the request for the same order with the
        // same activity and label.
        this.activity = activity;
        this.configurationName = configurationName;
        this.orderId =orderId;
        HashMap<String, Object> params = TextHelper.pairToMap("orderId", orderId);
        // The body is {orderId, codec: 0, tpType: 2}; the no-argument overload builds the same
        // body from the saved orderId.
        params.put("codec", 0);
        params.put("tpType", 2);
        EasyHttp.post(AppApplication.instance)
                .api(YdnApi.huaZhongOpneGame)
                .json(params)
                .request(new HttpCallback<>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        try {
                            Logger.d(result.toString());
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            // getInteger returns an Integer, so a reply without code fails on
                            // unboxing and is handled by the catch below.
                            int code = jsonObject.getInteger("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                WeldaVoEntity weldaVoEntity = JSON.toJavaObject(data, WeldaVoEntity.class);
                                // Only status 0 starts the game; any other status is treated as a
                                // queue, and the label goes to showQueueDialog after the dialog is
                                // hidden.
                                if (weldaVoEntity.getStatus() == 0) {
                                    GamePlayActivity.startGamePlay(activity, weldaVoEntity, configurationName);
                                } else {
                                    hideDialog();
                                    if (connectCallBack != null) {
                                        connectCallBack.showQueueDialog(configurationName);
                                    }
                                }
                            } else {
                                hideDialog();
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            hideDialog();
                            ToastUtils.show("数据加载异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }

    /**
     * 用已保存的orderId再次申请进服
     */
    public void HuaZhonApplyConnect() {
        // Reads the fields left by the last three-argument call, so activity, orderId and
        // configurationName all come from that call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("codec", 0);
        params.put("tpType", 2);
        EasyHttp.post(AppApplication.instance)
                .api(YdnApi.huaZhongOpneGame)
                .json(params)
                .request(new HttpCallback<>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        try {
                            Logger.d(result.toString());
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            int code = jsonObject.getInteger("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                WeldaVoEntity weldaVoEntity = JSON.toJavaObject(data, WeldaVoEntity.class);
                                if (weldaVoEntity.getStatus() == 0) {
                                    // Here activity and configurationName are the fields, because
                                    // this overload takes no parameters.
                                    GamePlayActivity.startGamePlay(activity, weldaVoEntity, configurationName);
                                } else {
                                    hideDialog();
                                    if (connectCallBack != null) {
                                        connectCallBack.showQueueDialog(configurationName);
                                    }
                                }
                            } else {
                                hideDialog();
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            hideDialog();
                            ToastUtils.show("数据加载异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }

    /**
     * 华众的申请进云服
     */
    public void highGameHuaZhon(Activity activity,String appId, String configurationName) {
        this.activity = activity;
        // The dialog is opened here because HuaZhonApplyConnect, which this request chains into,
        // does not open one itself.
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        EasyHttp.post(AppApplication.instance)
                .api(YdnApi.huaZhongGame)
                .json(params)
                .request(new HttpCallback<>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        try {
                            Logger.d(result.toString());
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            int code = jsonObject.getInteger("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The returned orderId goes straight into HuaZhonApplyConnect,
                                // which also stores it for later calls of the no-argument
                                // overload.
                                String orderId = data.getString("orderId");
                                HuaZhonApplyConnect(activity,orderId, configurationName);
                            } else {
                                hideDialog();
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            hideDialog();
                            ToastUtils.show("数据加载异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }

    public ConnectHelper() {
    }

    /**
     * Created on the first call and returned unchanged afterwards, so every caller shares its
     * fields and its callback.
     */
    public static ConnectHelper getInstance() {
        if (instance == null) {
            instance = new ConnectHelper();
        }
        return instance;
    }

    /**
     * Splits on ASCII or full-width commas; for example "12，34,56" becomes ["12","34","56"], and
     * null or empty input gives an empty list. The list from Arrays.asList has a fixed size.
     */
    private List<String> getCluster(String clusterIds) {
        if (TextUtils.isEmpty(clusterIds)) {
            return new ArrayList<>();
        }
        clusterIds = clusterIds.replaceAll("，", ",");
        List<String> clusterIdArr = Arrays.asList(clusterIds.split(","));
        return clusterIdArr;
    }

    /**
     * 用第一个clusterId申请机器，成功后连接机器
     */
    public void applyConnect(Activity activity,String appId, String clusterId, String boxParams, boolean isCache, String configurationName) {
        this.activity = activity;
        this.configurationName = configurationName;
        // getClusters passes false because it has already shown the dialog; true is for direct
        // callers that need a dialog opened here.
        if (isCache) {
            showDialog();
        }
        HashMap<String, Object> params = TextHelper.pairsToMap("appId", appId,
                "boxParams", boxParams);

        List<String> clusterIdArr = getCluster(clusterId);
        // An empty list stops here with a toast and no request. Otherwise only the first id is
        // sent, so "7,8" yields clusterIds "7".
        if (clusterIdArr.size() == 0) {
            hideDialog();
            ToastUtils.show("参数clusterId错误");
            return;
        }
        params.put("clusterIds", clusterIdArr.get(0));
        EasyHttp.post(AppApplication.instance)
                .api(YdnApi.easyPlayApply)
                .json(params)
                .request(new HttpCallback<>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        try {
                            Logger.d(result.toString());
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            int code = jsonObject.getInteger("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                ClusterApplyEntity clusterApply = JSON.toJavaObject(data, ClusterApplyEntity.class);
                                // 200 means a machine was assigned and the connect step follows;
                                // any other status closes the dialog and goes to the queue
                                // callback.
                                if (clusterApply.getStatus() != 200) {
                                    hideDialog();
                                    if (connectCallBack != null) {
                                        connectCallBack.showQueueDialog(configurationName);
                                    }
                                } else {
                                    connectPlay(clusterApply, boxParams);
                                }
                            } else {
                                hideDialog();
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            hideDialog();
                            ToastUtils.show("数据加载异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }


    /**
     * 连接机器，开始游戏
     */
    public void connectPlay(ClusterApplyEntity entity, String boxParams) {
        // The body copies connectId, deviceId, appId and clusterId from the apply result, plus
        // fixed client, type and game_type values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("connectId", entity.getConnectId());
        params.put("deviceId", entity.getDeviceId());
        params.put("appId", entity.getAppId());
        params.put("client", 0);
        params.put("type", 0);
        params.put("game_type", 1);
        params.put("clusterId", entity.getClusterId());
        // boxParams is left out when it is null or empty, as it always is on the
        // getClusters(activity, appid, name) path.
        if (!TextUtils.isEmpty(boxParams)) {
            params.put("boxParams", boxParams);
        }
        EasyHttp.post(AppApplication.instance)
                .api(YdnApi.easyPlayAConnect)
                .json(params)
                .request(new HttpCallback<>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        try {
                            Logger.d(result.toString());
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            int code = jsonObject.getInteger("code");
                            String msg = jsonObject.getString("msg");
                            // The dialog closes before the code is checked, so it is gone whether
                            // the game starts or a toast follows.
                            hideDialog();
                            if (code == 0) {

                                JSONObject data = jsonObject.getJSONObject("data");
                                WeldaVoEntity weldaVoEntity = JSON.toJavaObject(data, WeldaVoEntity.class);
                                Logger.d("xjc:" + weldaVoEntity.toString());
                                // Stored only after a successful connect, so the saved value is
                                // the boxParams of the last session that actually started.
                                MMKVUtils.get().putString("boxParams", boxParams);
                                GamePlayActivity.startGamePlay(activity, weldaVoEntity, configurationName);
                            } else {
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            hideDialog();
                            ToastUtils.show("数据加载异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }

    /**
     * 获取clusterIds后申请进服
     */
    public void getClusters(Activity activity,String appid, String configurationName) {
        this.activity = activity;
        this.configurationName = configurationName;
        // This dialog stays open through applyConnect and connectPlay, which is why applyConnect
        // is called with isCache false.
        showDialog();
        EasyHttp.get(AppApplication.instance)
                .api(YdnApi.highArea + appid)
                .request(new HttpCallback<>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        try {
                            Logger.d(result.toString());
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            int code = jsonObject.getInteger("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String clusterId = data.getString("clusterIds");
                                // applyConnect parses the id string and uses only its first entry;
                                // boxParams is always empty on this path.
                                applyConnect(activity,appid, clusterId, "", false, configurationName);

                            } else {
                                hideDialog();
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            hideDialog();
                            ToastUtils.show("数据加载异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }

    /**
     * 获取clusterIds后申请进服，id为-99时不带id参数
     */
    public void getClusters(Activity activity,String ydwId, long id, String boxParams, String configurationName) {
        this.activity = activity;
        this.configurationName = configurationName;
        showDialog();
        String url = "";
        // -99 marks "no id": the URL is built from the base path and ydwId only. Any other id is
        // appended; for example ydwId "g1" and id 5 give getClustersAndroid + "g1&id=5".
        if (-99L == id) {
            url = TextHelper.appendTwo(new StringBuilder(), YdnApi.getClustersAndroid, ydwId);
        } else {
            url = YdnApi.getClustersAndroid + ydwId + "&id=" + id;
        }
        EasyHttp.get(AppApplication.instance)
                .api(url)
                .request(new HttpCallback<>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        try {
                            Logger.d(result.toString());
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            int code = jsonObject.getInteger("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String clusterId = data.getString("clusterIds");
                                // ydwId is reused as the appId of the apply request, and the
                                // caller's boxParams are passed on to connectPlay.
                                applyConnect(activity,ydwId, clusterId, boxParams, false, configurationName);

                            } else {
                                hideDialog();
                                ToastUtils.show(msg);
                            }
                        } catch (Exception e) {
                            hideDialog();
                            ToastUtils.show("数据加载异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }

    public void showDialog() {
        // No dialog is created for a null, finishing or destroyed activity, and mDialog keeps its
        // previous value.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            mDialog = new WaitDialog.Builder(activity)
                    .setCancelable(true)
                    .create();
            DialogManager.getInstance(AppApplication.instance).addShow(mDialog);
        }
    }

    public void hideDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // clearShow runs even when mDialog is null, so every error path can call hideDialog
        // without checking whether showDialog ran.
        DialogManager.getInstance(AppApplication.instance).clearShow();
    }


    public void setConnectCallBack(ConnectCallBack connectCallBack) {
        this.connectCallBack = connectCallBack;
    }

    /**
     * Receives the label of the game whose machine is busy or queued, so the implementing screen
     * can show its queue UI.
     */
    public interface ConnectCallBack {
        void showQueueDialog(String configurationName);

    }
}

/*
 * Decides what follows a play-check request for HComputerFragment. The reply's "data" carries
 * is_play, give, member and infinite_time. Together with the member_id of the fragment's cluster,
 * these choose between connecting to the cluster, opening the VIP centre, showing a coin-short
 * dialog, or showing a toast. fragment.cluster must already be set, or its lookup throws and the
 * catch toasts a data-loading error.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.ui.fragment.HComputerFragment;
import com.lormedex.ydn.widget.dialog.CoinShortDialog;

import app.ui.dialog.CoinShortDialogCallback;

public class PlayCheckHttpListener implements OnHttpListener {
    public final HComputerFragment fragment;

    public PlayCheckHttpListener(HComputerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Exception e) {
        // Failures are only logged; the user sees no toast.
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject object = JSON.parseObject(result.toString());
            int code = object.getInteger("code");
            String msg = object.getString("msg");
            if (code == 0) {
                JSONObject jo = object.getJSONObject("data");
                // getIntValue and getLongValue give 0 for absent keys, so a missing field counts
                // as "not allowed" or "no balance".
                int isPlay = jo.getIntValue("is_play");
                long give = jo.getLongValue("give");
                long member = jo.getLongValue("member");
                long infiniteTime = jo.getLongValue("infinite_time");
                int memberId = fragment.cluster.getMember_id();
                // An is_play of 0 or below blocks play whatever the balances are.
                if (isPlay <= 0) {
                    fragment.toast("暂时不能玩游戏哦,不如读读书充实一下自己,让游戏也休息会");
                } else {
                    // With member_id 1 only member or infinite time counts, and give is ignored.
                    // For example, give 5 with member 0 and infinite_time 0 opens the VIP centre
                    // here, while another member_id connects.
                    if (1 == memberId) {
                        if (member > 0 || infiniteTime > 0) {
                            HComputerFragment.connectCluster(fragment);
                        } else {
                            VipCenterActivity.start(fragment.getContext(), 0, -1);
                        }
                    } else {
                        if (member > 0 || infiniteTime > 0) {
                            HComputerFragment.connectCluster(fragment);
                        } else {
                            // With member, infinite_time and give all at 0, the coin-short dialog
                            // offers the VIP centre on confirm and closes on cancel.
                            if (give > 0) {
                                HComputerFragment.connectCluster(fragment);
                            } else {
                                CoinShortDialog.Builder builder = new CoinShortDialog.Builder(fragment.getContext());
                                builder.listener = new CoinShortDialogCallback() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        VipCenterActivity.start(fragment.getContext(), 0, -1);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        if (dialog != null) dialog.dismiss();
                                    }
                                };
                                builder.show();
                            }
                        }
                    }
                }
            } else {
                fragment.toast(msg);
            }
        } catch (Exception e) {
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }


}

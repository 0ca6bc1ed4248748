/*
 * Decides what happens after the pre-connect check comes back. The checks run in order: a nonzero
 * code shows msg; is_play of zero or less shows a toast; no member, infinite_time or give time
 * opens the coin-short dialog; otherwise a shareable game starts a group order and anything else
 * opens the queue dialog.
 */
package app.client.core.ui.activity;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.GameDetailActivity;
import com.lormedex.ydn.ui.activity.MemberCenterActivity;
import com.lormedex.ydn.widget.dialog.CoinShortDialog;

import app.ui.dialog.CoinShortDialogCallback;
import app.util.text.TextHelper;

/**
 * 连接前的检查：可玩且有会员、畅玩或赠送时长时，共享游戏拉起共享订单，其他游戏进入排队；
 * 没有时长时提示去开通会员
 */
public final class ConnectCheckCallback implements OnHttpListener {

    public final GameDetailActivity activity;

    public ConnectCheckCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        JSONObject json = TextHelper.parseJsonObject(result);
        if (json.getIntValue("code") != 0) {
            activity.toast(json.getString("msg"));
            return;
        }
        JSONObject data = json.getJSONObject("data");
        // Checked before play time, so a user with time left but is_play of 0 still only sees the
        // toast.
        if (data.getIntValue("is_play") <= 0) {
            activity.toast("暂时不能玩游戏哦,不如读读书充实一下自己,让游戏也休息会");
        } else if (data.getLongValue("member") <= 0 && data.getLongValue("infinite_time") <= 0 && data.getLongValue("give") <= 0) {
            CoinShortDialog.Builder builder = new CoinShortDialog.Builder(activity.getContext());
            builder.listener = new CoinShortDialogCallback() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    // Confirm opens the member centre at tab 0 with the MainMemberCallback
                    // constant.
                    MemberCenterActivity.launch(activity.getContext(), 0, Constant.MainMemberCallback);
                }

                @Override
                public void onCancel(BaseDialog dialog) {
                    if (dialog != null) dialog.dismiss();
                }
            };
            builder.show();
        } else if (activity.gameDetail != null && activity.gameDetail.getIs_support_share() == 1) {
            activity.launchGroupOrder();
        } else {
            activity.showQueueGameDialog(activity);
        }
    }
}

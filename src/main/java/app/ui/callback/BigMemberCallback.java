/*
 * Decides whether a BigMemberFragment may launch a game after the server reports the user's play
 * rights. With code 0 the data object is checked in a fixed order. If is_play is not positive, a
 * toast refuses. If member or infinite_time is positive, or failing that give is positive, the
 * fragment's launchSuperGroup starts the game. Otherwise a CoinShortDialog offers to open the VIP
 * center. A non-zero code shows the server message, and any parse failure shows a generic toast.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.BigMemberEntity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.ui.fragment.BigMemberFragment;
import com.lormedex.ydn.widget.dialog.CoinShortDialog;

import okhttp3.Call;

import app.ui.dialog.CoinShortDialogCallback;

/**
 * 函数说明: 检查是否可以玩游戏的回调
 */
public class BigMemberCallback implements OnHttpListener {

    public final BigMemberFragment fragment;
    /**
     * The game to launch, handed unchanged to launchSuperGroup once the checks pass.
     */
    public final BigMemberEntity entity;

    public BigMemberCallback(BigMemberFragment bigMemberFragment, BigMemberEntity bigMemberEntity) {
        this.fragment = bigMemberFragment;
        this.entity = bigMemberEntity;
    }

    @Override
    public void onStart(Call call) {
        OnHttpListener.super.onStart(call);
    }

    @Override
    public void onEnd(Call call) {
        OnHttpListener.super.onEnd(call);
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");

            if (0 == code) {

                // getIntValue and getLongValue yield 0 for absent keys, so a missing field counts
                // as no right; a missing data object throws and reaches the catch.
                JSONObject data = jsonObject.getJSONObject("data");
                //是否可以玩游戏，当member和infinite_time都为0时则判断give
                int isPlay = data.getIntValue("is_play");
                long give = data.getLongValue("give");
                long member = data.getLongValue("member");
                long infiniteTime = data.getLongValue("infinite_time");

                // The refusal is checked first, so is_play 0 blocks play even when member time
                // exists.
                if (isPlay <= 0) {
                    //没有玩游戏权限
                    fragment.toast("暂时不能玩游戏哦,不如读读书充实一下自己,让游戏也休息会");
                    return;
                }

                // For example member 0, infinite_time 0 and give 30 skips this branch and launches
                // through the give check below, while all three at 0 open the dialog.
                if (member > 0 || infiniteTime > 0) {
                    //有会员时间或者无限时长
                    BigMemberFragment.launchSuperGroup(fragment, entity);
                } else {
                    //无会员时间
                    if (give > 0) {
                        BigMemberFragment.launchSuperGroup(fragment, entity);
                    } else {
                        //时长不足，跳转购买
                        CoinShortDialog.Builder builder = new CoinShortDialog.Builder(fragment.getContext());
                        // The dialog's listener is set before show so both buttons act on first
                        // display.
                        builder.listener = new CoinShortDialogCallback() {
                            @Override
                            public void onConfirm(BaseDialog baseDialog) {
                                VipCenterActivity.start(fragment.getContext(), 0, -1);
                            }

                            @Override
                            public void onCancel(BaseDialog baseDialog) {
                                // Cancel only dismisses the dialog; confirm opens the VIP center
                                // and does not dismiss it here.
                                if (baseDialog != null) baseDialog.dismiss();
                            }
                        };
                        builder.show();
                    }
                }
            } else {
                fragment.toast(msg);
            }
        } catch (Exception e) {
            // Covers malformed JSON, a missing code and a null data object alike.
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}

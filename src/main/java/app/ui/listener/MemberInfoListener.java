/*
 * Shows whether the member has verified their real name on the settings screen. A code 0 reply
 * maps data to MemberEntity, stores it in the shared Constant.memberEntity, and updates the
 * verification row. Failures and non-zero codes are only logged or ignored.
 */
package app.ui.listener;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.ui.activity.SetActivity;

public class MemberInfoListener implements OnHttpListener {

    public final SetActivity activity;

    public MemberInfoListener(SetActivity activity) {
        this.activity = activity;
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
            if (code == 0) {
                MemberEntity memberEntity = JSON.toJavaObject(jsonObject.getJSONObject("data"), MemberEntity.class);
                // Stored before the null check, so a null entity also replaces the shared value.
                Constant.memberEntity=memberEntity;
                if (memberEntity != null) {
                    // is_sm of 1 disables the row, shows the verified label and hides its icon.
                    // Any other value, or a null entity, enables the row and shows the unverified
                    // label.
                    if (memberEntity.getIs_sm() == 1) {
                        activity.rl_verified.setEnabled(false);
                        activity.tv_verified.setText("已实名");
                        // The unverified branches leave the icon's visibility as it was.
                        activity.iv_verified.setVisibility(View.GONE);
                    } else {
                        activity.rl_verified.setEnabled(true);
                        activity.tv_verified.setText("未实名");
                    }
                } else {
                    activity.rl_verified.setEnabled(true);
                    activity.tv_verified.setText("未实名");
                }
            }
        } catch (Exception e) {
            // Any parse error is printed only, and the row keeps its previous state.
            e.printStackTrace();
        }

    }
}

/*
 * Sets the follow icon on the cloud game detail screen from the game detail reply. With code 0,
 * the data maps to CloudGameDetailEntity, and its is_follow flag chooses the drawable. Any other
 * code opens a confirm dialog that shows the server's message.
 */
package app.ui.listener;

import android.annotation.SuppressLint;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.CloudGameDetailEntity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;

import app.ui.dialog.ConfirmTextDialog;
import app.util.text.TextHelper;

public class FollowStateListener implements OnHttpListener {

    public final CloudGameDetailActivity activity;

    public FollowStateListener(CloudGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSucceed(Object result) {
        JSONObject jsonObject = TextHelper.parseJsonObject(result);
        int code = jsonObject.getIntValue("code");
        String msg = jsonObject.getString("msg");
        if(code==0){
            // fastjson maps the data object onto the entity's fields by name.
            CloudGameDetailEntity cloudGameDetailEntity = JSON.toJavaObject(jsonObject.getJSONObject("data"), CloudGameDetailEntity.class);
            // Only a value of exactly 1 counts as followed; 0 or any other number shows the other
            // collect drawable.
            if (1 == cloudGameDetailEntity.getIs_follow()) {
                activity.iv_collect.setImageDrawable(ContextCompat.getDrawable(activity.getContext(), R.drawable.ic_collect_orange));
            } else {
                activity.iv_collect.setImageDrawable(ContextCompat.getDrawable(activity.getContext(), R.drawable.ic_collect_fff));
            }
        }else{
            // The dialog shows the server msg, and DialogFinishListener gets this listener to
            // handle the button.
            ConfirmTextDialog dialog=new ConfirmTextDialog(activity.getContext(),"温馨提示", msg);
            dialog.listener=new DialogFinishListener(this);
            // A dim amount of 1 fully darkens the screen behind the dialog.
            dialog.setBackgroundDimAmount(1f).show();
        }
    }
}

/*
 * Updates the collect icon on the cloud game detail screen from a server reply. A reply with code
 * 0 carries a boolean status in data, which chooses between two collect drawables. Any other code
 * shows the server's message, and a network failure shows the exception message.
 */
package app.ui.listener;

import android.annotation.SuppressLint;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;

import app.util.text.TextHelper;

public class CollectStatusListener  implements OnHttpListener  {
    public final CloudGameDetailActivity activity;

    public CollectStatusListener(CloudGameDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        // TextHelper turns the raw result into a JSON object; getIntValue reads a missing code as
        // 0.
        JSONObject jsonObject = TextHelper.parseJsonObject(result);
        int code = jsonObject.getIntValue("code");
        String msg = jsonObject.getString("msg");
       if(code==0){
           JSONObject data = jsonObject.getJSONObject("data");
           boolean status=data.getBoolean("status");
           // True selects the orange collect drawable, and false selects the other one.
           if (status) {
               activity.iv_collect.setImageDrawable(ContextCompat.getDrawable(activity.getContext(), R.drawable.ic_collect_orange));
           } else {
               activity.iv_collect.setImageDrawable(ContextCompat.getDrawable(activity.getContext(), R.drawable.ic_collect_fff));
           }
       }else{
           // A non-zero code leaves the icon unchanged and shows the server's msg.
           activity.toast(msg);
       }

    }
}

/*
 * Handles the reply to a game-play load request. On code 0 it refreshes the control view's key
 * board list with an empty argument when controlView is set, then calls loadOutfit. The server's
 * msg is toasted after any reply that parses, whether or not it succeeded. Parse errors show a
 * data-load error toast, and network failures are only logged.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.GamePlayActivity;
import com.lormedex.ydn.widget.createView.ControlView;

public class GamePlayLoadListener implements OnHttpListener<Object> {
    public final GamePlayActivity activity;

    public GamePlayLoadListener(GamePlayActivity gamePlayActivity) {
        this.activity = gamePlayActivity;
    }

    public void onFail(Exception exc) {
        Logger.d(exc.getMessage());
    }

    public void onSucceed(Object obj) {
        try {
            Logger.d(obj.toString());
            JSONObject parseObject = JSON.parseObject(obj.toString());
            int intValue = parseObject.getInteger("code").intValue();
            String string = parseObject.getString("msg");
            if (intValue == 0) {
                ControlView controlView = this.activity.controlView;
                if (controlView != null) {
                    controlView.getKeyBoardList("");
                }
                this.activity.loadOutfit();
            }
            this.activity.toast(string);
        } catch (Exception unused) {
            this.activity.toast("数据加载异常");
        }
    }
}

/*
 * Parses the server reply to the game-info request of GameGameFragment. On code 0 it reads
 * open_gg_id from data and stores it on the fragment for the ConnectHelper.getClusters call, then
 * clears it. Other codes toast the server msg. A network failure toasts the exception message, and
 * any parse or lookup exception toasts a generic load error.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.helper.ConnectHelper;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

public class GameInfoHttpListener implements OnHttpListener {
    
    public final GameGameFragment fragment;
    
    public GameInfoHttpListener(final GameGameFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onFail(final Exception ex) {
        this.fragment.toast(ex.getMessage());
    }
    
    @Override
    public void onSucceed(final Object o) {
        try {
            Logger.d(o.toString());
            final JSONObject parseObject = JSON.parseObject(o.toString());
            // getInteger yields an Integer, so a missing code unboxes null and throws; the catch
            // below turns that into the load-error toast, as it does for a missing data object.
            final int integer = parseObject.getInteger("code");
            final String string = parseObject.getString("msg");
            if (integer == 0) {
                final JSONObject jsonObject = parseObject.getJSONObject("data");
                this.fragment.openGroupId = jsonObject.getString("open_gg_id");
                ConnectHelper.getInstance().getClusters(this.fragment.getAttachActivity(), AppConfig.getYdwGameId(), 2L, this.fragment.openGroupId, "ydw");
                // The field is reset to an empty string right after getClusters, so it holds the
                // id only during that call.
                this.fragment.openGroupId = "";
            }
            else {
                this.fragment.toast(string);
            }
        }
        catch (Exception e) {
            this.fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}

/*
 * Handles the reply to a game-start request for ClassifyH5Fragment. A JSON body with code 0 passes
 * its data string and the stored url to openGameInfo. Any other code shows the server msg, and
 * parse errors and network failures each show their own toast.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.fragment.ClassifyH5Fragment;

public class GameH5StartHttpListener implements OnHttpListener {
    public final ClassifyH5Fragment fragment;
    public final String url;

    public GameH5StartHttpListener(ClassifyH5Fragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObject = JSON.parseObject(result.toString());
            // getInteger returns an Integer, so a missing code unboxes null and throws, which
            // lands in the catch with the load-error toast.
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            if (code == 0) {
                String data = jsonObject.getString("data");
                // url is the one captured at construction, paired here with the server's data.
                ClassifyH5Fragment.openGameInfo(fragment, data, url);
            } else {
                fragment.toast(msg);
            }
        } catch (Exception ex) {
            fragment.toast("数据加载异常");
            ex.printStackTrace();
        }
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        // Every transport failure shows the same no-network message, whatever the exception.
        fragment.toast("当前网络不可用,请检查您的网络连接");
    }
}

/*
 * Fills the game type fragment's category menu from a server reply. The "tag" string inside "data"
 * is parsed as a JSON array of GameMenuEntity. The first entry is marked chosen, its id becomes
 * the fragment's menuId, and page 1 is loaded before the list reaches the adapter.
 */
package app.ui.callback;

import android.annotation.SuppressLint;

import app.util.text.TextHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.GameMenuEntity;
import com.lormedex.ydn.ui.fragment.GameTypeFragment;

import java.util.List;

public class GameMenuHttpListener implements OnHttpListener {
    public final GameTypeFragment fragment;

    public GameMenuHttpListener(GameTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Exception e) {
        fragment.toast(e.getMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        JSONObject object = TextHelper.parseJsonObject(result);
        // getIntValue gives 0 when "code" is absent, so such a reply is treated as success.
        int code = object.getIntValue("code");
        String msg = object.getString("msg");
        if (code == 0) {
            //根据游戏分类的数据列表返回结果
            List<GameMenuEntity> list;
            JSONObject jsonObject = object.getJSONObject("data");
            String tag = jsonObject.getString("tag");
            list = JSON.parseArray(tag, GameMenuEntity.class);
            // A null or empty list skips the selection and the load, but the adapter still
            // receives it.
            if (list != null && list.size() > 0) {
                list.get(0).setChoice(true);
                fragment.menuId = list.get(0).getId();
                fragment.loadData(1);
            }
            fragment.itemAdapter.setData(list);
        } else {
            Logger.d(msg);
        }

    }

}

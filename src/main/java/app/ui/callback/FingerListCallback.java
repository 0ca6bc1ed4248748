/*
 * Loads the menu of the finger classroom screen into a ClassifyFingerFragment. On code 0 the first
 * menu entry is marked chosen, its id becomes the fragment's menuId, and the fragment's first page
 * is requested. After that the whole list is handed to itemAdapter. Other codes are only logged.
 */
package app.ui.callback;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.FingerItemEntity;
import com.lormedex.ydn.ui.fragment.ClassifyFingerFragment;

import java.util.List;

import okhttp3.Call;

import app.util.text.TextHelper;

/**
 * 函数说明: 指尖课堂列表回调
 */
public class FingerListCallback implements OnHttpListener {

    public final ClassifyFingerFragment fragment;

    public FingerListCallback(ClassifyFingerFragment classifyFingerFragment) {
        this.fragment = classifyFingerFragment;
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
        fragment.toast(e.getMessage());

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        JSONObject jsonObject = TextHelper.parseJsonObject(result);
        // getIntValue gives 0 when "code" is absent, so such a reply follows the success path.
        int code = jsonObject.getIntValue("code");
        String msg = jsonObject.getString("msg");
        if (0 == code) {

            //获取成功
            List<FingerItemEntity> entities = JSON.parseArray(jsonObject.getString("data"), FingerItemEntity.class);
            // An empty or null list skips the selection and the load, but still reaches setData
            // below.
            if (entities != null && entities.size() > 0) {
                //默认选择第一个则加载
                entities.get(0).setChoice(true);
                fragment.menuId = entities.get(0).getId();
                // menuId is set before loadList runs, so the page request uses the first entry's
                // id; 1 asks for the first page.
                fragment.loadList(1);
            }
            // The adapter receives the list after the first entry's choice flag is set, so the
            // first row shows as selected.
            fragment.itemAdapter.setData(entities);

        } else {
            Logger.d(msg);
        }
    }
}

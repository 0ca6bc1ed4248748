/*
 * Handles the reply to the app category request for AppsClassifyActivity. A JSON body with code
 * zero yields a category list, which gets an extra leading entry with id 0 and is then passed to
 * populateTabs. Any other code shows the server's msg as a toast, and a network failure or parse
 * exception also ends in a toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.AppSortEntity;
import com.lormedex.ydn.ui.activity.AppsClassifyActivity;

import java.util.List;

public class AppsClassifyHttpListener implements OnHttpListener<Object> {

    public final AppsClassifyActivity activity;

    public AppsClassifyHttpListener(AppsClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object data) {
        Logger.d(data.toString());
        try {
            JSONObject json = JSON.parseObject(data.toString());
            // getInteger returns a boxed Integer, so a reply without "code" fails on unboxing and
            // the catch below shows a fixed message.
            int code = json.getInteger("code");
            String msg = json.getString("msg");
            if (code == 0) {
                List<AppSortEntity.ChildDTO> list = JSON.parseArray(json.getString("data"), AppSortEntity.ChildDTO.class);
                // The id-0 entry goes in at index 0 so it comes first. When parsing gives null, no
                // entry is added and populateTabs receives null.
                if (list != null)
                    list.add(0, new AppSortEntity.ChildDTO(0, "全部"));
                AppsClassifyActivity.populateTabs(activity, list);
            } else {
                activity.toast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.toast("数据加载异常");
        }
    }
}

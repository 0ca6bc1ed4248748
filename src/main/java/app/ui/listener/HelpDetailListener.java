/*
 * Loads a help article and renders it as a mobile HTML page. With code 0, a non-empty data.content
 * is wrapped in a page with a device-width viewport, image widths are adjusted, and the activity
 * renders the result.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.HelpDetailActivity;

public class HelpDetailListener implements OnHttpListener {

    public final HelpDetailActivity activity;

    public HelpDetailListener(HelpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {

        try {
            Logger.d(result.toString());

            JSONObject jsonObject= JSON.parseObject(result.toString());

            int code=jsonObject.getInteger("code");

            String msg=jsonObject.getString("msg");

            if(code==0){

                JSONObject data=jsonObject.getJSONObject("data");

                String html=data.getString("content");

                // Empty or null content renders nothing and shows no message.
                if(!TextUtils.isEmpty(html)){

                    // Newlines are stripped before wrapping; for example, "<p>a</p>\n" becomes
                    // "<p>a</p>" inside the body tags.
                    html=html.replace("\n","");

                    // The viewport tag fixes the page scale to 1 and disables zoom, so the content
                    // fits the screen width.
                    String page="<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1,maximum-scale=1, user-scalable=no\"> </head><body>"
                            + html + "</body></html>";

                    HelpDetailActivity.renderHtml(activity, HelpDetailActivity.fixImageWidth(page));

                }

            }else{

                activity.toast(msg);

            }


        }catch (Exception e){

            // A parse error or a missing field ends up here and shows a generic load-failure
            // toast.
            activity.toast("数据加载异常");

            e.printStackTrace();

        }

    }
}

/*
 * Parses a member-info reply, and when its code is 0, converts "data" to a MemberEntity stored in
 * the global Constant.memberEntity. Failed requests and malformed bodies are only logged, leaving
 * the stored value as it was.
 */
package app.weldavo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.ui.MainActivity;

public class MemberInfoListener implements OnHttpListener {
    public MemberInfoListener(MainActivity activity) {

    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result1) {
        try {
            Logger.d(result1.toString());
            JSONObject result = JSON.parseObject(result1.toString());
            // getInteger returns an Integer, so a reply without "code" throws NullPointerException
            // on unboxing and is swallowed by the catch.
            if (result.getInteger("code") == 0) {
                MemberEntity memberEntity = JSON.toJavaObject(result.getJSONObject("data"), MemberEntity.class);
                Constant.memberEntity = memberEntity;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

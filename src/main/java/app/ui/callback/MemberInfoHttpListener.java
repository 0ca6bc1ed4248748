/*
 * Loads member info for GameGameFragment into the shared static Constant.memberEntity. On code 0
 * the data object is mapped to a MemberEntity that replaces the field. Other codes are ignored,
 * while failures and parse exceptions are only logged, leaving the previous value in place. The
 * fragment passed to the constructor is not kept.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

public class MemberInfoHttpListener implements OnHttpListener {
    
    public MemberInfoHttpListener(final GameGameFragment gameGameFragment) {
        super();
    }
    
    @Override
    public void onFail(final Exception ex) {
        Logger.d(ex.getMessage());
    }
    
    @Override
    public void onSucceed(final Object o) {
        try {
            Logger.d(o.toString());
            final JSONObject parseObject = JSON.parseObject(o.toString());
            if (parseObject.getInteger("code") == 0) {
                Constant.memberEntity = JSON.toJavaObject(parseObject.getJSONObject("data"), MemberEntity.class);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

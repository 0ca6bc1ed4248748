/*
 * Fetches the user's member record for a MineFragment and drives its login state. On code 0 the
 * data object becomes a MemberEntity, which is stored both on the fragment and in the static
 * Constant.memberEntity, and the fragment is marked logged in. A failed request, a non-zero code
 * or any parse error marks it logged out instead. A failed request also shows a network toast.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import okhttp3.Call;

/**
 * 函数说明: 获取用户信息的回调
 */
public class MemberInfoCallback implements OnHttpListener {

    public final MineFragment fragment;

    public MemberInfoCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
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
        Logger.d(e.getMessage());
        //无法获取用户数据，重置登录状态
        MineFragment.updateLoginState(fragment, false);
        fragment.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int code = jsonObject.getInteger("code");
            if (code == 0) {
                //获取成功
                JSONObject dataObj = jsonObject.getJSONObject("data");
                // The fragment field and the static field point to the same object, so changes
                // made through either are seen by both.
                fragment.memberInfo = JSON.toJavaObject(dataObj, MemberEntity.class);
                // Assigned before updateLoginState runs, so code reached from that call sees the
                // new record.
                Constant.memberEntity = fragment.memberInfo;
                Constant.memberEntity.getIs_mess();
                MineFragment.updateLoginState(fragment, true);
            } else {
                // Any non-zero code counts as not logged in; the server message is not shown.
                MineFragment.updateLoginState(fragment, false);
            }
        } catch (Exception e) {
            // Parse errors fall back to logged out, the same as a rejected reply.
            MineFragment.updateLoginState(fragment, false);
            e.printStackTrace();
        }
    }
}

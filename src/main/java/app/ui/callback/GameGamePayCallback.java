/*
 * Reports the result of a payment request to a GameGameFragment. Code 0 shows a success toast and
 * opens PaySuccessActivity, and another code shows the server's msg. A parse problem or a network
 * failure shows a fixed message.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.PaySuccessActivity;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

/**
 * {@link GameGameFragment} - 支付结果回调
 */
public
class GameGamePayCallback
        implements OnHttpListener<Object>
{

    /** {@link GameGameFragment} */
    public final GameGameFragment fragment;

    public
    GameGamePayCallback(GameGameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public
    void onSucceed(Object data)
    {
        try
        {
            Logger.d(data.toString());
            JSONObject jsonObj = JSON.parseObject(data.toString());
            // getInteger returns an Integer, so a missing code is null and unboxing it throws; the
            // catch turns that into the data-load error toast.
            int code = jsonObj.getInteger("code");
            if (code == 0)
            {
                fragment.toast("支付成功");
                PaySuccessActivity.start(fragment.getContext(), false);
            }
            else
            {
                String msg = jsonObj.getString("msg");
                fragment.toast(msg);
                Logger.d(msg);
            }
        }
        catch (Exception e)
        {
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }

    @Override
    public
    void onFail(Exception e)
    {
        Logger.d(e.getMessage());
        fragment.toast("当前网络不可用,请检查您的网络连接");
    }
}

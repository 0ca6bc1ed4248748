/*
 * Handles the HTTP reply for the balance list shown by a BalanceDetailFragment. A reply whose code
 * is 0 has its data array parsed into BalanceEntity objects and appended to the fragment's
 * balanceAdapter. Any other code shows the server message as a toast, and a failed request shows
 * the exception message. The start and end hooks only delegate to the interface defaults.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.BalanceEntity;
import com.lormedex.ydn.ui.fragment.BalanceDetailFragment;

import java.util.List;

import okhttp3.Call;

/**
 * 函数说明: 余额数据返回
 */
public class BalanceHttpCallback implements OnHttpListener {

    public final BalanceDetailFragment fragment;

    public BalanceHttpCallback(BalanceDetailFragment fragment) {
        this.fragment = fragment;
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
        // The raw exception message is shown to the user, with no fallback text.
        fragment.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        Logger.d(result.toString());
        try {
            JSONObject jsonObject = JSON.parseObject(result.toString());
            // getInteger returns a boxed value, so a reply without "code" fails on unboxing and
            // lands in the catch below, which only prints the trace.
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            if (0 == code) {
                //成功

                List<BalanceEntity> data =
                        JSON.parseArray(jsonObject.getString("data"), BalanceEntity.class);

                if (data != null) {
                    // addData appends rather than replaces, so repeated successful calls grow the
                    // list; a missing data field parses to null and leaves the adapter unchanged.
                    fragment.balanceAdapter.addData(data);
                }

            } else {
                fragment.toast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

// Part of the payment stand-in (WeChat Pay / Alipay, an outside service that cannot run here): the payment's answer.
package com.lormedex.ydn.helper.transaction.callback;

public interface IPayCallback {
    void success();

    void failed(int code, String message);

    void cancel();
}

// Part of the Alipay stand-in (an outside service that cannot run here): the signed order string Alipay takes.
package com.lormedex.ydn.helper.transaction.alipay;

public class AlipayInfoImpli {
    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}

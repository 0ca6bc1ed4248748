/*
 * Receives payment results; every method gets the payment type code first.
 */
package com.lormedex.ydn.helper.transaction;

public interface PayCallback {
    void success(int type);

    void cancel(int type);

    void failed(int type, int errorCode, String errorMsg);
}

/*
 * Declares a callback that delivers four string values in one result.
 */
package app.ui.dialog;

public interface FourStringCallback {
    void onResult(String accessToken, String appId, String shareStreamKey, String tenantId);
}

/*
 * Three connectivity states: none, mobile data or Wi-Fi.
 */
package sdk.net;

public enum NetworkType {
    NETWORK_NONE,
    NETWORK_MOBILE,
    NETWORK_WIFI;

    NetworkType() {
    }
}

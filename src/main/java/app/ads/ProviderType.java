/*
 * Names each ad provider and the string key the ad helpers use for it.
 */
package app.ads;

/**
 * 广告提供商类型
 */
public enum  ProviderType {
    CSJ("csj")
    ;

    public String str;

    ProviderType(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}

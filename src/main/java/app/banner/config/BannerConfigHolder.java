/*
 * Wraps one BannerConfig reference; BannerPageManager builds it around its initial config.
 */
package app.banner.config;

public class BannerConfigHolder {

    public final BannerConfig config;

    public BannerConfigHolder(BannerConfig config) {
        this.config = config;
    }
}

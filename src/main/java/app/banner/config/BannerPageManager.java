/*
 * Owns a banner's BannerConfig and its composite page transformer. getConfig creates a new config
 * if the field was set to null. applyTransformer removes the scaling transformer added by the
 * previous call before adding the new one, so repeated calls replace it instead of stacking.
 */
package app.banner.config;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.banner.transform.OverlapPageTransformer;
import app.banner.transform.ScalePageTransformer;

import java.util.Objects;

public class BannerPageManager {

    public final BannerConfigHolder configHolder;

    public BannerConfig config = new BannerConfig();

    public final CompositePageTransformer transformers;

    public MarginPageTransformer marginTransformer;

    public ViewPager2.PageTransformer pageTransformer;

    public BannerPageManager() {
        this.transformers = new CompositePageTransformer();
        // The holder captures the config at construction, so if config is later replaced the
        // holder keeps the earlier instance.
        this.configHolder = new BannerConfigHolder(this.config);
    }

    public BannerConfig getConfig() {
        if (this.config == null) {
            this.config = new BannerConfig();
        }
        return this.config;
    }

    public void applyTransformer(boolean isScale, float scaleFactor) {
        ViewPager2.PageTransformer pageTransformer = this.pageTransformer;
        if (pageTransformer != null) {
            // Only the transformer from the previous call is removed; any other transformers in
            // the composite stay.
            this.transformers.removeTransformer(pageTransformer);
        }
        if (isScale) {

            BannerConfig config = this.config;
            Objects.requireNonNull(config);
            // The scale flag selects an overlapping transformer that takes scaleFactor as its
            // second argument, with the other arguments fixed; otherwise ScalePageTransformer
            // shrinks side pages to scaleFactor.
            this.pageTransformer = new OverlapPageTransformer(0,
                    scaleFactor,
                    0.0F,
                    1.0F,
                    0.0F);
        } else {
            this.pageTransformer = new ScalePageTransformer(scaleFactor);
        }
        this.transformers.addTransformer(this.pageTransformer);
    }
}

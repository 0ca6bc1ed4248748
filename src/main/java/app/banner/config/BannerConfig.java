/*
 * Holds the mutable settings one banner reads at run time, such as looping, autoplay interval,
 * page spacing, scaling and the shared indicator style. The constructor sets non-zero defaults for
 * only some of them.
 */
package app.banner.config;

import app.banner.style.IndicatorStyle;
import app.banner.util.BannerUtils;

public class BannerConfig {

    public boolean infiniteLoop;

    public int pagePadding;

    public int pageMarginPx;

    public float minScale;

    public int transformType;

    public boolean autoPlay;

    public final IndicatorStyle indicatorStyle;

    public int leftOffset;

    public int rightOffset;

    public int currentPage;

    public int pageSize;

    public int scrollDuration;

    /** 轮播的圆角半径，大于 0 时裁成圆角 */
    public int roundRadius;

    /**
     * In milliseconds, since BannerAutoScroller passes it to Handler.postDelayed; the constructor
     * leaves it at 0.
     */
    public int interval;

    public BannerConfig() {
        this.infiniteLoop = false;
        this.pagePadding = 0;
        this.minScale = 0.85f;
        this.transformType = 0;

        this.indicatorStyle = new IndicatorStyle();


        // 20 dp converted with the system display density, e.g. 60 px at density 3.0.
        this.pageMarginPx = BannerUtils.dpToPx(20.0f);

        this.leftOffset = -1000;


        this.rightOffset = -1000;
    }

}

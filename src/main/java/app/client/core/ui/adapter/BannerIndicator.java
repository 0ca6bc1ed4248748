/*
 * Indicator for the banner whose number of cells is taken from the size of the list it is given.
 */
package app.client.core.ui.adapter;

import android.content.Context;

import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

/**
 * 轮播指示器：每页一格
 */
public class BannerIndicator extends RectangleIndicator {

    public BannerIndicator(List data, Context context) {
        super(context);
        // A three-item list gives three cells. data must be non-null, and the count is fixed at
        // construction.
        getIndicatorConfig().setIndicatorSize(data.size());
    }
}

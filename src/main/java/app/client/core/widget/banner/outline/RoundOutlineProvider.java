/*
 * Gives a view a rounded-rectangle outline that covers its whole current size, with one fixed
 * corner radius.
 */
package app.client.core.widget.banner.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆角轮廓：按 radius 裁出圆角矩形
 */
public class RoundOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The size is read on each call. A 200x100 view with radius 12 gets a 200x100 rectangle
        // with 12-pixel corners.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}

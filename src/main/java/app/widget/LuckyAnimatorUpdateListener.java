/*
 * On every animation frame, maps the animated integer onto one of eight cells and redraws the
 * view. It keeps the view disabled until the end listener re-enables it.
 */
package app.widget;

import android.animation.ValueAnimator;

import com.lormedex.ydn.widget.LuckyView;

public class LuckyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LuckyView view;

    public LuckyAnimatorUpdateListener(LuckyView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer value = (Integer) animation.getAnimatedValue();
        // The value wraps into 0 to 7, so an animated value of 19 lights cell 3. The animator must
        // produce Integer values or the cast fails.
        view.highlightIndex = value % 8;
        view.invalidate();
        view.enabled = false;
    }
}

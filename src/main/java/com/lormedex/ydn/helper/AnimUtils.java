/*
 * Starts an endless constant-speed spin on an image view by animating its rotation property from 0
 * to 360 degrees. The animator is created and started here and is not returned to the caller.
 */
package com.lormedex.ydn.helper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * 动画工具
 */
public class AnimUtils {

    /**
     * 匀速不停旋转，每 duration 毫秒转一圈
     */
    public static void rotateContinue(ImageView view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // Each repeat restarts at 0 degrees. Because 360 and 0 look the same, the spin appears
        // continuous.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}

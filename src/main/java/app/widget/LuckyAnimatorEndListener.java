/*
 * Finishes a LuckyView spin. The view is disabled on every frame by the update listener, so this
 * end callback is what makes it usable again.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lormedex.ydn.widget.LuckyView;

public class LuckyAnimatorEndListener extends AnimatorListenerAdapter {
    public final LuckyView view;

    public LuckyAnimatorEndListener(LuckyView view) {
        this.view = view;
    }

    /**
     * 在方法中，将屏幕设置为可点击状态
     * 并且将当前点击项目设置为已经抽奖的项目
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        view.enabled = true;
        view.currentPosition = view.targetIndex;
    }
}

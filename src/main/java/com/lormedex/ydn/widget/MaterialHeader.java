/*
 * Supplies a SmartRefreshLayout header that shows a rotating image while refreshing. The
 * constructor inflates app_header into this view, keeps its progressBar1 image as arrowView and
 * loads a rotate animation with a linear interpolator. onStartAnimator starts that animation,
 * onFinish clears it while leaving the image visible, and onStateChanged rebuilds and attaches the
 * animation only when rotateAnimation is null.
 */
package com.lormedex.ydn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.R;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {
    public ImageView arrowView;
    public Animation rotateAnimation;
    public LinearInterpolator interpolator;
    /**
     * Kept so onStateChanged can load the animation resource again.
     */
    public Context context;

    public MaterialHeader(@NonNull Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        //初始化控件
        arrowView = LayoutInflater.from(context)
                .inflate(com.lormedex.ydn.R.layout.app_header, this).findViewById(com.lormedex.ydn.R.id.progressBar1);

        //初始化动画类
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        //防止动画停顿
        interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Guards against a layout without progressBar1, where findViewById returned null.
        if (arrowView == null) {
            return;
        }
        arrowView.setVisibility(VISIBLE);
        // Shows the view and restarts the rotation each time onStartAnimator runs.
        arrowView.startAnimation(rotateAnimation);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {

        if (arrowView == null) {
            // Reports 0 as the finish duration whether or not the view exists.
            return 0;
        }

        arrowView.setVisibility(VISIBLE);
        // The image stays visible after the rotation is cleared, so the header shows a still image
        // once refreshing ends.
        arrowView.clearAnimation();
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the RefreshState whose ordinal is 1 is handled; every other state change is
        // ignored.
        if (newState.ordinal() == 1) {

            // The constructor already sets rotateAnimation, so this branch runs only if it has
            // since become null; setAnimation attaches the animation without the explicit start
            // that startAnimation performs.
            if (rotateAnimation == null) {

                //初始化动画类
                rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
                //防止动画停顿
                interpolator = new LinearInterpolator();
                rotateAnimation.setInterpolator(interpolator);
                // The new animation is kept even when arrowView is null, so this branch will not
                // run again.
                if (arrowView == null) {
                    return;
                }
                arrowView.setVisibility(VISIBLE);
                arrowView.setAnimation(rotateAnimation);
            }


        }
    }
}

/*
 * Hides any visible on-screen keyboard and the floating button, then fades in the left panel of
 * the play screen. EasyPlayTouchListener also calls it directly on a three-finger press.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.EasyPlayActivity;

/**
 * 浮动按钮单击：收起键盘并显示左侧面板
 */
public final class EasyPlayFloatClickListener implements View.OnClickListener {
	public final EasyPlayActivity activity;

	public EasyPlayFloatClickListener(EasyPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.pcSoftKeyboard.getVisibility() == View.VISIBLE) {
			activity.pcSoftKeyboard.setVisibility(View.GONE);
		}
		if (activity.androidKeyboard.getVisibility() == View.VISIBLE) {
			activity.androidKeyboard.setVisibility(View.GONE);
		}
		// Hides the floating window registered under this tag.
		com.lzf.easyfloat.EasyFloat.hide("PlayEasyFloat");

		// The animation is set before the panel becomes visible, so it plays on that change.
		activity.cv_left.setAnimation(activity.fadeInAnimation);
		activity.cv_left.setVisibility(View.VISIBLE);
	}
}

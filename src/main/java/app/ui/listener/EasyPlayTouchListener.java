/*
 * Counts the fingers touching a view in the activity's fingerCount field, which persists across
 * events, and opens the left panel when a third finger lands.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.lormedex.ydn.ui.activity.EasyPlayActivity;

// 统计按下的手指数，三指按下时触发
public final class EasyPlayTouchListener implements View.OnTouchListener {
	public final EasyPlayActivity activity;

	public EasyPlayTouchListener(EasyPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Masking drops the pointer-index bits, so a second finger's down event matches
		// ACTION_POINTER_DOWN.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				activity.fingerCount = 1;
				break;
			case MotionEvent.ACTION_UP:
				activity.fingerCount = 0;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// DOWN sets 1, and two POINTER_DOWN events give 2 then 3, which fires; a fourth
				// finger makes 4 and does not fire again.
				if (++activity.fingerCount == 3) {
					// 三指按下同点悬浮按钮：打开左侧面板
					new EasyPlayFloatClickListener(activity).onClick(view);
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				activity.fingerCount--;
				break;
		}
		// Every event is consumed.
		return true;
	}
}

/*
 * Shows a set of mouse buttons from an inflated layout and reports each tap to one registered
 * ControlCallBack as a numeric code. The five areas map to codes 1 to 5 (left, right, center, up
 * and down) in the order onClick tests them. With no callback set, taps are dropped.
 */
package com.lormedex.ydn.widget.createView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.action.ClickAction;
import com.lormedex.ydn.R;

public class MouseView extends RelativeLayout implements ClickAction {

    private Context mContext;
    private RelativeLayout rl_mouse_left;
    private RelativeLayout rl_mouse_right;
    private RelativeLayout rl_mouse_center;
    private RelativeLayout rl_mouse_up;
    private RelativeLayout rl_mouse_down;

    public MouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MouseView(Context context) {
        super(context);
        init(context);
    }

    /**
     * All constructors call this, so the five areas are found by id in the inflated layout and
     * registered for taps however the view is created.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_mouse_control, this);

        rl_mouse_left = findViewById(R.id.rl_mouse_left);
        rl_mouse_right = findViewById(R.id.rl_mouse_right);
        rl_mouse_center = findViewById(R.id.rl_mouse_center);
        rl_mouse_up = findViewById(R.id.rl_mouse_up);
        rl_mouse_down = findViewById(R.id.rl_mouse_down);

        setOnClickListener(rl_mouse_left, rl_mouse_right, rl_mouse_center, rl_mouse_down, rl_mouse_up);
    }

    @Override
    public void onClick(View view) {
        // Matching is by reference, so a tap on the up area fails the first three tests and sends
        // operateMouse(4). The codes are fixed here and have to stay in step with the mapping
        // noted on the interface.
        if (view == rl_mouse_left) {
            if (controlCallBack != null) {
                controlCallBack.operateMouse(1);
            }
        } else if (rl_mouse_right == view) {
            if (controlCallBack != null) {
                controlCallBack.operateMouse(2);
            }
        } else if (rl_mouse_center == view) {
            if (controlCallBack != null) {
                controlCallBack.operateMouse(3);
            }
        } else if (rl_mouse_up == view) {
            if (controlCallBack != null) {
                controlCallBack.operateMouse(4);
            }
        } else if (rl_mouse_down == view) {
            if (controlCallBack != null) {
                controlCallBack.operateMouse(5);
            }
        }
    }

    private ControlCallBack controlCallBack;

    /**
     * Replaces any earlier callback. Passing null stops all reporting, since every branch checks
     * for null before calling.
     */
    public void setControlCallBack(ControlCallBack controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    public interface ControlCallBack {
        // type: 1 left, 2 right, 3 center, 4 up, 5 down
        void operateMouse(int type);
    }
}

/*
 * Inflates R.layout.ac_control_direction and turns taps on its four RelativeLayout areas into a
 * numeric code for one ControlCallBack. No selection state is kept: each tap is reported once, and
 * this class changes nothing on screen. All three constructors run init, so the click registration
 * is in place however the view is made.
 */
package com.lormedex.ydn.widget.createView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.action.ClickAction;
import com.lormedex.ydn.R;

public class DirectionView extends RelativeLayout implements ClickAction {
    private Context mContext;
    private RelativeLayout rl_aj_wsad, rl_aj_sxzy, rl_yg_wsad, rl_yg_sxzy;
    private ControlCallBack controlCallBack;

    public DirectionView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.ac_control_direction, this);
        rl_aj_wsad = findViewById(R.id.rl_aj_wsad);
        rl_aj_sxzy = findViewById(R.id.rl_aj_sxzy);
        rl_yg_wsad = findViewById(R.id.rl_yg_wsad);
        rl_yg_sxzy = findViewById(R.id.rl_yg_sxzy);
        setOnClickListener(rl_aj_wsad, rl_aj_sxzy, rl_yg_wsad, rl_yg_sxzy);
    }

    @Override
    public void onClick(View v) {
        // Codes follow the order of the fields: rl_aj_wsad sends 1, rl_aj_sxzy 2, rl_yg_wsad 3 and
        // rl_yg_sxzy 4, and with no callback set the tap is dropped.
        if (v == rl_aj_wsad) {
            if (controlCallBack != null) {
                controlCallBack.operateDirection(1);
            }
        } else if (v == rl_aj_sxzy) {
            if (controlCallBack != null) {
                controlCallBack.operateDirection(2);
            }
        } else if (v == rl_yg_wsad) {
            if (controlCallBack != null) {
                controlCallBack.operateDirection(3);
            }
        } else if (v == rl_yg_sxzy) {
            if (controlCallBack != null) {
                controlCallBack.operateDirection(4);
            }
        }
    }

    /**
     * Receives only the numeric code, so a listener cannot tell which view instance sent it.
     */
    public interface ControlCallBack {
        void operateDirection(int rockerEvent);
    }

    /**
     * Replaces any earlier callback; passing null turns reporting off, since onClick checks for
     * null before each call.
     */
    public void setControlCallBack(ControlCallBack controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    public DirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


}

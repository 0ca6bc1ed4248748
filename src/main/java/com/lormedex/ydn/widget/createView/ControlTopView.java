/*
 * Inflates R.layout.ac_control_top and offers setters that write a device name, a delay time and a
 * bitrate quality label into three text views. It keeps no other state, and each setter skips the
 * write if its text view was not found in the layout.
 */
package com.lormedex.ydn.widget.createView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormedex.ydn.R;

public class ControlTopView extends RelativeLayout {
    private Context mContext;
    private TextView tvDelayTime, tvDevice, tvBitrate;

    public ControlTopView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.ac_control_top, this);
        tvDevice = findViewById(R.id.tv_device);
        tvDelayTime = findViewById(R.id.tv_delay_time);
        tvBitrate = findViewById(R.id.tv_bitrate);
    }

    public void setDelayTime(String delayTime) {
        if (tvDelayTime != null) {
            tvDelayTime.setText(delayTime);
        }
    }

    public void setDevice(String device) {
        if (tvDevice != null) {
            tvDevice.setText(device);
        }
    }

    /**
     * Only the exact bitrates 10000, 5000 and 3000 pick their own labels; any other value, such as
     * 4000 or 0, keeps the first label assigned, and the label is computed even when tvBitrate is
     * null.
     */
    public void setQuality(int biterate) {
        String quality = "流畅";
        if (10000 == biterate) {
            quality = "超清";
        } else if (5000 == biterate) {
            quality = "高清";
        } else if (3000 == biterate) {
            quality = "标准";
        }
        if (tvBitrate != null) {
            tvBitrate.setText(quality);
        }
    }


    public ControlTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ControlTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


}

/*
 * Builds a left-side control strip by inflating R.layout.ac_control_left into this RelativeLayout
 * and turning taps on its image buttons into integer event codes for one ControlLeftCallback.
 * Every constructor runs init, so the child views and their click registration exist however the
 * view is created. onClick matches the tapped view by identity against the stored fields, and the
 * iv_c_youxi button also flips its drawable and a tag flag before reporting. setControlScale
 * resizes the buttons by multiplying their current layout sizes.
 */
package com.lormedex.ydn.widget.createView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.base.action.ClickAction;
import com.lormedex.ydn.R;

public class ControlLeftView extends RelativeLayout implements ClickAction {
    private Context mContext;
    private ImageView iv_c_youxi, iv_c_shoubing;
    private ImageView iv_gunlun_s, iv_gunlun_x;
    private ImageView iv_c_bangzhu, iv_c_shezhi;
    private View marginLeftView;
    private ControlLeftCallback controlCallBack;
    /**
     * Multiplier read by setControl; it starts at 1, and assigning this public field directly
     * resizes nothing until setControlScale runs.
     */
    public int controlScale = 1;

    /**
     * Codes passed to ControlLeftCallback.leftControl; iv_c_shoubing has no code here.
     */
    public static final int YouXi = 2001;
    public static final int ShouBing = 2002;
    public static final int BangZhu = 2003;
    public static final int SheZhi = 2004;
    public static final int GunLunShang = 2005;
    public static final int GunLunXia = 2006;

    public ControlLeftView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.ac_control_left, this);
        iv_c_youxi = findViewById(R.id.iv_c_youxi);
        iv_c_shoubing = findViewById(R.id.iv_c_shoubing);
        iv_gunlun_s = findViewById(R.id.iv_gunlun_s);
        iv_gunlun_x = findViewById(R.id.iv_gunlun_x);
        iv_c_bangzhu = findViewById(R.id.iv_c_bangzhu);
        iv_c_shezhi = findViewById(R.id.iv_c_shezhi);
        marginLeftView = findViewById(R.id.marginLeftView);
        setOnClickListener(iv_c_youxi, iv_c_shoubing, iv_c_bangzhu, iv_c_shezhi, iv_gunlun_s, iv_gunlun_x);
        // A non-null tag is the state flag onClick reads, so starting at "1" means the first tap
        // shows ic_play and clears the tag.
        iv_c_youxi.setTag("1");
    }

    /**
     * Sizes are taken from the current layout params rather than a stored base, so the effect
     * compounds: a 40-pixel button scaled by 2 becomes 80, and a second call with 2 makes it 160.
     */
    private void setControl(View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width *= controlScale;
            layoutParams.height *= controlScale;
            view.setLayoutParams(layoutParams);
        }
    }

    public View getMarginLeftView() {
        return marginLeftView;
    }

    @Override
    public void onClick(View v) {
        if (v == iv_c_youxi) {
            Object tag = iv_c_youxi.getTag();
            // The tag read before the update picks the drawable, non-null giving ic_play and null
            // giving ic_pause, and the tag is then flipped so taps alternate.
            iv_c_youxi.setImageDrawable(ContextCompat.getDrawable(mContext, tag != null
                    ? R.drawable.ic_play : R.drawable.ic_pause));
            iv_c_youxi.setTag(tag != null ? null : "1");
            // YouXi is sent on every tap in either state, after the drawable and tag have already
            // changed.
            if (controlCallBack != null) {
                controlCallBack.leftControl(YouXi);
            }
        } else if (v == iv_c_shoubing) {
            // the gamepad button triggers no callback here
        } else if (v == iv_c_bangzhu) {
            if (controlCallBack != null) {
                controlCallBack.leftControl(BangZhu);
            }
        } else if (v == iv_c_shezhi) {
            if (controlCallBack != null) {
                controlCallBack.leftControl(SheZhi);
            }
        } else if (v == iv_gunlun_s) {
            if (controlCallBack != null) {
                controlCallBack.leftControl(GunLunShang);
            }
        } else if (v == iv_gunlun_x) {
            if (controlCallBack != null) {
                controlCallBack.leftControl(GunLunXia);
            }
        }
    }

    public interface ControlLeftCallback {
        void leftControl(int eventCode);
    }

    public void setControlCallBack(ControlLeftCallback controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    /**
     * The field is set before setControl reads it; only the six image buttons are resized, and
     * marginLeftView keeps its size.
     */
    public void setControlScale(int scale) {
        controlScale = scale;
        setControl(iv_c_youxi, iv_c_shoubing, iv_c_bangzhu, iv_c_shezhi, iv_gunlun_s, iv_gunlun_x);
    }

    public ControlLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ControlLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}

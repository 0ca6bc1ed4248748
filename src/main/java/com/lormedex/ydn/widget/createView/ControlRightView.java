/*
 * Inflates R.layout.ac_control_right and reports taps on its controls to one ControlRightCallback
 * as integer codes. A RadioGroup with two buttons reports ChuKong or HuaShu when its checked
 * button changes, while four image buttons go through onClick, which matches the tapped view by
 * identity. The iv_gunlun button also keeps an on/off flag in its tag, readable through
 * isGunlunKeyChecked. setControlScale resizes the four image buttons by multiplying their current
 * layout sizes and leaves the radio buttons as they are.
 */
package com.lormedex.ydn.widget.createView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.base.action.ClickAction;
import com.lormedex.ydn.R;

public class ControlRightView extends RelativeLayout implements ClickAction {
    private Context mContext;
    private RadioGroup rb_chukonghuashu;
    private RadioButton rb_chukong, rb_huashu;
    private ImageView iv_gunlun, iv_youjian;
    private ImageView iv_c_jianpan, iv_c_yingcang;
    private ControlRightCallback controlCallBack;
    /**
     * Multiplier read by setControl; it starts at 1, and assigning it directly resizes nothing
     * until setControlScale runs.
     */
    public int controlScale = 1;

    public static final int ChuKong = 2005;
    public static final int HuaShu = 2006;
    public static final int GunLun = 2007;
    public static final int ZuoJian = 2008;
    public static final int YouJian = 2009;
    public static final int JianPan = 2010;
    public static final int YingCang = 2011;


    public ControlRightView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.ac_control_right, this);
        rb_chukonghuashu = findViewById(R.id.rb_chukonghuashu);
        rb_chukong = findViewById(R.id.rb_chukong);
        rb_huashu = findViewById(R.id.rb_huashu);
        iv_gunlun = findViewById(R.id.iv_gunlun);
        iv_youjian = findViewById(R.id.iv_youjian);
        iv_c_jianpan = findViewById(R.id.iv_c_jianpan);
        iv_c_yingcang = findViewById(R.id.iv_c_yingcang);
        setOnClickListener(iv_gunlun, iv_youjian, iv_c_jianpan, iv_c_yingcang);
        // A null tag is the off state that onClick and isGunlunKeyChecked read, so iv_gunlun
        // starts off.
        iv_gunlun.setTag(null);
        // The listener gets the newly checked id, looks the view up in this layout and compares it
        // by identity, so an id matching neither button, such as -1 after the group is cleared,
        // sends no event.
        rb_chukonghuashu.setOnCheckedChangeListener((radioGroup, id) -> {
            final RadioButton button = findViewById(id);
            if (button == rb_chukong) {
                if (controlCallBack != null) {
                    controlCallBack.rightControl(ChuKong);
                }
            } else if (button == rb_huashu) {
                if (controlCallBack != null) {
                    controlCallBack.rightControl(HuaShu);
                }
            }
        });
    }

    /**
     * Sizes come from the current layout params, so repeated calls compound: a 50-pixel button
     * becomes 100 after scale 2 and 200 after a second scale 2.
     */
    private void setControl(View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width *= controlScale;
            layoutParams.height *= controlScale;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns the raw tag rather than a boolean: "1" while iv_gunlun is toggled on, null while it
     * is off.
     */
    public Object isGunlunKeyChecked() {
        return iv_gunlun.getTag();
    }

    @Override
    public void onClick(View v) {
        if (v == iv_gunlun) {
            // A null tag means off, so the tap switches to ic_gunlun_3 and sets the tag; otherwise
            // it goes back to ic_gunlun_1 and clears it.
            if (iv_gunlun.getTag() == null) {
                iv_gunlun.setImageResource(R.drawable.ic_gunlun_3);
                iv_gunlun.setTag("1");
            } else {
                iv_gunlun.setImageResource(R.drawable.ic_gunlun_1);
                iv_gunlun.setTag(null);
            }
            // GunLun is sent after the toggle on each tap, so a listener that calls
            // isGunlunKeyChecked sees the new state.
            if (controlCallBack != null) {
                controlCallBack.rightControl(GunLun);
            }
        } else if (v == iv_youjian) {
            if (controlCallBack != null) {
                controlCallBack.rightControl(YouJian);
            }
        } else if (v == iv_c_jianpan) {
            if (controlCallBack != null) {
                controlCallBack.rightControl(JianPan);
            }
        } else if (v == iv_c_yingcang) {
            if (controlCallBack != null) {
                controlCallBack.rightControl(YingCang);
            }
        }
    }

    public interface ControlRightCallback {
        void rightControl(int eventCode);
    }

    public void setControlCallBack(ControlRightCallback controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    /**
     * The field is set before setControl reads it; the radio group and its buttons are not scaled.
     */
    public void setControlScale(int scale) {
        controlScale = scale;
        setControl(iv_gunlun, iv_youjian, iv_c_jianpan, iv_c_yingcang);
    }

    public ControlRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ControlRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}

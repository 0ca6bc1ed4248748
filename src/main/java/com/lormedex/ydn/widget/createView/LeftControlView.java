/*
 * Builds a side control panel from an inflated layout and turns taps on its rows into calls on one
 * registered ControlCallBack. Two rows act as toggles. A tap flips the row's radio button, swaps
 * its label text, then reports the new checked state. The other rows only forward the tap. The
 * host fills the title lines, may reach the time and margin views directly, and can reset the key
 * toggle without a callback.
 */
package com.lormedex.ydn.widget.createView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.action.ClickAction;
import com.lormedex.ydn.R;

public class LeftControlView extends RelativeLayout implements ClickAction {

    private TextView tv_title;
    private TextView tv_title_sub;
    private TextView tv_time;
    private RadioButton rb_keyswitch;
    private RadioButton rb_mouse_model;
    private LinearLayout ll_keyswitch;
    private LinearLayout ll_mouse_model;
    private LinearLayout ll_repair;
    private LinearLayout ll_virtual_keyboard;
    private LinearLayout ll_set;
    private LinearLayout ll_leave_computer;
    private TextView tv_keyswitch;
    private TextView tv_mouse_model;
    private Context mContext;
    private View view_empty;
    private View v_margin_left;

    public LeftControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LeftControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LeftControlView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Every constructor ends here, so the views exist however the panel is created. Inflating with
     * this as root attaches the layout's children to the panel, which is why the findViewById
     * lookups below search this view.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_left_control, this);

        tv_title = findViewById(R.id.tv_title);
        tv_title_sub = findViewById(R.id.tv_title_sub);
        tv_time = findViewById(R.id.tv_time);
        rb_keyswitch = findViewById(R.id.rb_keyswitch);
        ll_repair = findViewById(R.id.ll_repair);
        ll_virtual_keyboard = findViewById(R.id.ll_virtual_keyboard);
        ll_keyswitch = findViewById(R.id.ll_keyswitch);
        ll_mouse_model = findViewById(R.id.ll_mouse_model);
        ll_set = findViewById(R.id.ll_set);
        ll_leave_computer = findViewById(R.id.ll_leave_computer);
        tv_keyswitch = findViewById(R.id.tv_keyswitch);
        rb_mouse_model = findViewById(R.id.rb_mouse_model);
        tv_mouse_model = findViewById(R.id.tv_mouse_model);
        view_empty = findViewById(R.id.view_empty);
        v_margin_left = findViewById(R.id.v_margin_left);
        // Seven views are registered for taps here. The two radio buttons are not, so onClick
        // toggles them only when their surrounding row is tapped.
        setOnClickListener(ll_repair, ll_virtual_keyboard, ll_mouse_model, ll_keyswitch, ll_set, ll_leave_computer, view_empty);
    }

    public void setClusterName(String name) {
        // Empty or null names are ignored, so the previous title stays rather than being blanked.
        // setDeviceName follows the same rule for the subtitle.
        if (!TextUtils.isEmpty(name) && tv_title != null) {
            tv_title.setText(name);
        }
    }

    public void setDeviceName(String name) {
        if (!TextUtils.isEmpty(name) && tv_title_sub != null) {
            tv_title_sub.setText(name);
        }
    }

    /**
     * Exposes the raw view so the host can adjust the left margin, since this class never changes
     * it itself.
     */
    public View getMarginLeftView() {
        return v_margin_left;
    }

    public TextView getTimeTextView() {
        return tv_time;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference against the fields set in init. A tap on any other view
        // falls through with no effect, and each branch skips the call when no callback has been
        // set.
        if (view == ll_repair) {
            if (controlCallBack != null) {
                controlCallBack.oneKeyRepair();
            }
        } else if (view == ll_virtual_keyboard) {
            if (controlCallBack != null) {
                controlCallBack.virtualKeyboard();
            }
        } else if (view == ll_keyswitch) {
            // The row inverts the current state. If checked, it becomes unchecked and the label
            // gets the first text; otherwise the reverse happens. The mouse row below works the
            // same way.
            if (rb_keyswitch.isChecked()) {
                rb_keyswitch.setChecked(false);
                tv_keyswitch.setText("按键显示");
            } else {
                rb_keyswitch.setChecked(true);
                tv_keyswitch.setText("按键隐藏");
            }
            // The state is read after the flip, so the callback receives the new value, for
            // example true after tapping an unchecked row.
            if (controlCallBack != null) {
                controlCallBack.keySwitch(rb_keyswitch.isChecked());
            }
        } else if (view == ll_mouse_model) {
            if (rb_mouse_model.isChecked()) {
                rb_mouse_model.setChecked(false);
                tv_mouse_model.setText("触摸模式");
            } else {
                rb_mouse_model.setChecked(true);
                tv_mouse_model.setText("鼠标模式");
            }
            if (controlCallBack != null) {
                controlCallBack.mouseTouchModel(rb_mouse_model.isChecked());
            }
        } else if (view == ll_set) {
            if (controlCallBack != null) {
                controlCallBack.moreSet();
            }
        } else if (view == ll_leave_computer) {
            if (controlCallBack != null) {
                controlCallBack.leaveComputer();
            }
        }else if (view == view_empty) {
            if (controlCallBack != null) {
                controlCallBack.leftHide();
            }
        }
    }


    /**
     * Resets the key toggle to unchecked with its matching label but fires no keySwitch call, so
     * the callback's owner is not told of this change.
     */
    public void HideVirtualHandleMapper() {
        rb_keyswitch.setChecked(false);
        tv_keyswitch.setText("按键显示");
    }

    private ControlCallBack controlCallBack;

    public void setControlCallBack(ControlCallBack controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    public interface ControlCallBack {
        void oneKeyRepair();

        void virtualKeyboard();

        void keySwitch(boolean isOpen);

        void mouseTouchModel(boolean isOpen);

        void moreSet();

        void leaveComputer();

        void leftHide();
    }

}

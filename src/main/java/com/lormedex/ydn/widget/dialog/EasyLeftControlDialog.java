/*
 * Builds a control panel dialog anchored to the left edge that slides in from the left over a 0.3
 * dimmed screen. It first points AutoSize at swapped screen dimensions and reconverts the global
 * density. Two rows act as toggles: each tap flips a radio button and rewrites the row's label.
 * The key row switches between the two key texts, and the mode row switches between touch mode and
 * mouse mode.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.DensityUtil;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public final class EasyLeftControlDialog {

/**
 * 描述:页面左侧控制面板
 */
public static final class Builder extends BaseDialog.Builder<Builder> {

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final LinearLayout modeRow;

    public final RadioButton modeCheckBox;

    public final TextView modeLabel;

    public final LinearLayout keyToggleRow;

    public final RadioButton keyCheckBox;

    public final TextView keyLabel;

    public final LinearLayout thirdRow;

    public final LinearLayout fourthRow;

    public Builder(Context context) {
        super(context);
        setContentView(R.layout.control_dialog);
        // AutoSize is told that the screen width is the current height and the screen height is
        // the current width. Density is then recomputed globally for the activity, so conversions
        // from here on use the swapped values. This changes the shared AutoSizeConfig singleton,
        // not just this dialog.
        AutoSizeConfig.getInstance().setScreenWidth(DensityUtil.getScreenHeight(getContext()));
        AutoSizeConfig.getInstance().setScreenHeight(DensityUtil.getScreenWidth(getContext()));
        AutoSize.autoConvertDensityOfGlobal(getActivity());
        setAnimStyle(AnimAction.ANIM_LEFT);
        setGravity(Gravity.LEFT);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimAmount(0.3f);

        TextView textLine = findViewById(R.id.tv_line);
        TextView textResolution = findViewById(R.id.tv_resolution);
        TextView textQueue = findViewById(R.id.tv_time_tips);

        keyCheckBox = findViewById(R.id.cb_key_listener);
        firstRow = findViewById(R.id.ll_line);
        secondRow = findViewById(R.id.ll_resolution);
        keyToggleRow = findViewById(R.id.ll_key_toggle);
        modeRow = findViewById(R.id.ll_enter_mode);
        thirdRow = findViewById(R.id.ll_queue);
        fourthRow = findViewById(R.id.ll_quit_game);

        keyLabel = findViewById(R.id.tv_key_toggle);
        modeCheckBox = findViewById(R.id.cb_enter_mode);
        modeLabel = findViewById(R.id.tv_enter_mode);
        setOnClickListener(firstRow, secondRow, modeRow, keyToggleRow, thirdRow, fourthRow);

    }

    @Override
    public void onClick(View v) {
        if (v == firstRow || v == secondRow)
        {

        } else  if (v == keyToggleRow)
        {
            // The radio button's checked state is the only record of this toggle, and the label is
            // rewritten to match it. Checked pairs with "按键隐藏" and unchecked pairs with "按键显示".
            if (keyCheckBox.isChecked()) {
                keyCheckBox.setChecked(false);
                keyLabel.setText("按键显示");
            } else {
                keyCheckBox.setChecked(true);
                keyLabel.setText("按键隐藏");
            }
        } else if (v == modeRow)
        {
            // The mode row follows the same pattern: checked shows "鼠标模式" and unchecked shows
            // "触摸模式". Nothing in this class sets the starting state, so it comes from the layout.
            if (modeCheckBox.isChecked()) {
                modeCheckBox.setChecked(false);
                modeLabel.setText("触摸模式");
            } else {
                modeCheckBox.setChecked(true);
                modeLabel.setText("鼠标模式");
            }
        } else if (v == thirdRow)
        {

        } else if (v == fourthRow)
        {

        }
    }


}
}

/*
 * Shows a six-digit code as six bordered boxes. Each box echoes one character of an EditText that
 * lies over the boxes and receives the typing. The EditText accepts numbers only, is capped at six
 * characters, and has transparent text, no cursor and no background, so only the boxes show. After
 * each change the watcher copies the text into the boxes, and when the length reaches six it calls
 * onInputListener.onComplete.
 */
package com.lormedex.ydn.widget.verifyview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：6 个方格各显示一位数字。一个透明的输入框盖在方格上接收输入，输满 6 位时回调 onComplete
 */
public class VerificationCodeView extends FrameLayout {

    /**
     * The box count and the input length cap both come from this value, so they stay equal.
     */
    private static final int LENGTH = 6;

    public OnInputListener onInputListener;

    private final TextView[] mBoxes = new TextView[LENGTH];
    private final EditText mEditText;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Boxes are 44dp high, truncated rather than rounded.
        int boxSize = (int) (44 * density);

        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(4 * density);
            border.setStroke((int) density, 0xFFB6B6B6);
            box.setBackground(border);
            // Width 0 with weight 1 splits the row equally, so a box's width follows the view's
            // width, not boxSize.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, boxSize, 1);
            params.leftMargin = params.rightMargin = (int) (4 * density);
            boxLayout.addView(box, params);
            mBoxes[i] = box;
        }
        // The box row is added before the EditText, so the EditText sits on top and receives the
        // taps.
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Longer input is cut at entry, so the boxes always show the whole text.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mEditText.setCursorVisible(false);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setBackground(null);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Boxes past the text length are cleared, so deleting a digit empties its box.
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // onComplete fires again whenever the text returns to six characters, for example
                // after deleting the last digit and typing another. With no listener nothing is
                // reported.
                if (s.length() == LENGTH && onInputListener != null) {
                    onInputListener.onComplete(s.toString());
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));
    }

    public interface OnInputListener {

        /**
         * 输满全部位数
         */
        void onComplete(CharSequence text);
    }
}

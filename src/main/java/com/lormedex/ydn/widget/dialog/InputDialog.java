/*
 * Builds a centered keyword-search dialog with one edit field and a search button, which is the
 * only registered click target. On a tap, onClick reads the field's current text. Missing or
 * zero-length input shows a toast asking for a keyword. Non-empty input falls into a branch that
 * runs nothing, so the dialog stays open either way.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.R;

public final class InputDialog {

/**
 * Keyword search dialog; the back key and taps outside dismiss it.
 */
public static final class Builder extends BaseDialog.Builder<Builder> {

    public final AppCompatEditText keywordInput;

    public final RelativeLayout searchButton;

    public Builder(Context context) {
        super(context);

        setContentView(R.layout.circle_keyword_search);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Both views are looked up after setContentView, since findViewById can only find them in
        // the inflated layout.
        keywordInput = findViewById(R.id.et_search_keyword);
        searchButton = findViewById(R.id.rl_search);

        setOnClickListener(searchButton);
    }


    @Override
    public void onClick(View v) {
        if (v == searchButton) {
            Editable keyEdit = keywordInput.getText();
            // Null and zero-length input both lead to the toast; whitespace-only text counts as
            // non-empty.
            if (keyEdit != null && !TextUtils.isEmpty(keyEdit)) {
                // 不为空可搜索

            } else {
                ToastUtils.show("请输入关键词进行搜索");
            }
        }
    }
}
}

/*
 * Builds a generic centered dialog with the iOS animation, a title row, a message and a confirm
 * text. Its setters return the builder typed as B, so subclasses keep their own type while
 * chaining.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.widget.view.SmartTextView;
import com.lormedex.ydn.R;

public final class CommonDialog {

/**
 * The self-referential type parameter lets setTitle and setConfirmText return the subclass builder
 * through an unchecked cast.
 */
public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

    public final ViewGroup contentLayout;

    public final TextView titleText;

    public final View titleLayout;

    public final SmartTextView messageText;

    public final TextView confirmText;
    public boolean enabled = true;

    public Builder(Context context) {
        super(context);
        setContentView(R.layout.common_dialog);
        setAnimStyle(AnimAction.ANIM_IOS);
        setGravity(Gravity.CENTER);

        contentLayout = findViewById(R.id.ll_common_content);
        messageText = findViewById(R.id.tv_common_message);
        SmartTextView logText = findViewById(R.id.tv_common_log);

        titleText = findViewById(R.id.tv_common_title);
        titleLayout = findViewById(R.id.ll_true);
        confirmText = findViewById(R.id.tv_common_confirm);

        setOnClickListener(titleText, confirmText);
    }

    /**
     * Resolves the string resource and delegates to setTitle, so the same row-hiding rule applies.
     */
    public B setTitleId(@StringRes int id) {
        return setTitle(getString(id));
    }

    public B setTitle(CharSequence title) {
        titleText.setText(title);

        // The whole title row is hidden, not just the text, when the title is null or its text is
        // empty. For example, setTitle("") gives GONE and setTitle("Hint") gives VISIBLE.
        titleLayout.setVisibility((title == null) || ("".equals(title.toString())) ? View.GONE : View.VISIBLE);
        return (B) this;
    }

    public B setConfirmText(@StringRes int id) {
        String text = getString(id);
        confirmText.setText(text);
        return (B) this;
    }

    @Override
    public void onClick(View v) {
        if (v == titleText)
        {

        } else if (v == confirmText) {

        }
    }
}
}

/*
 * Shows a popup with two sort choices. Tapping either one passes a fixed key, "newPost" or
 * "comment", to the optional listener's updateCurrentFragment and then closes the popup.
 */
package com.lormedex.ydn.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.BasePopupWindow;
import com.lormedex.ydn.R;

import app.ui.listener.CircleFragmentUpdater;

public final class CircleFunnelPopupWindow {

public static final class Builder extends BasePopupWindow.Builder<Builder> {

    public final TextView newPostText;

    public final TextView commentText;

    /**
     * The caller sets this after construction; while it is null, a tap on either choice only
     * closes the popup.
     */
    public CircleFragmentUpdater listener;

    @SuppressLint("MissingInflatedId")
    public Builder(Context context) {
        super(context);
        setContentView(R.layout.circle_update_sort_pop);

        newPostText = findViewById(R.id.circle_type_update_new);
        commentText = findViewById(R.id.circle_type_update_comment);

        // Both text views route to this builder's onClick, which tells them apart by reference
        // rather than by id.
        setOnClickListener(newPostText, commentText);
    }

    @Override
    public void onClick(View v) {
        if (v == commentText) {
            if (listener != null) {
                listener.updateCurrentFragment("comment");
            }
            dismiss();
        }else  if (v == newPostText) {
            if (listener != null) {
                listener.updateCurrentFragment("newPost");
            }
            dismiss();
        }
    }
}
}

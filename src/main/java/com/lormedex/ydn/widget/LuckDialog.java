/*
 * Shows the dialog_luck layout as a dialog whose confirm button is given a DismissClickListener
 * built with this dialog.
 */
package com.lormedex.ydn.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.lormedex.ydn.R;

import app.widget.DismissClickListener;

public class LuckDialog extends Dialog {
    public Button confirmButton;

    public LuckDialog(@NonNull Context context) {
        super(context);
        // setContentView has to run before findViewById, or the confirm button could not be found
        // in the dialog's content.
        setContentView( R.layout.dialog_luck);
        confirmButton = findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(new DismissClickListener(this));
    }
}

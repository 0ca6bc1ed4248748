/*
 * Binds the settings activity to the dialog action listener interface; only the activity reference
 * is declared here.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.SetActivity;

import app.ui.dialog.DialogActionListener;

public class SetDialogListener implements DialogActionListener {

    public final SetActivity activity;

    public SetDialogListener(SetActivity activity) {
        this.activity = activity;
    }
}

package app.ui.listener;

import com.lormedex.ydn.ui.activity.LoginActivity;

import app.ui.dialog.EmptyListener;

/**
 * Holds the login screen for a dialog marker interface and adds no methods here.
 */
public class LoginDialogListener implements EmptyListener {

    public final LoginActivity activity;

    public LoginDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

}

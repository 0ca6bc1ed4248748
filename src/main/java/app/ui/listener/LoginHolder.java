/*
 * Holds a final reference to a login activity and has no behavior of its own.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.LoginActivity;

public final class LoginHolder {
    public final  LoginActivity activity;

    public LoginHolder(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}

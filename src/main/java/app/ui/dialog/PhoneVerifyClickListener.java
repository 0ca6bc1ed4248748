/*
 * Submit handler for InputFormDialog that checks the phone number. If it is valid, the handler
 * passes all four fields to the callback and closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.base.toast.ToastUtils;

import java.util.regex.Pattern;

public final class PhoneVerifyClickListener implements View.OnClickListener {

    public final InputFormDialog dialog;

    public final FourStringCallback callback;

    public PhoneVerifyClickListener(InputFormDialog dialog, FourStringCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        String phone = dialog.phoneInput.getText().toString();
        // matches() needs the whole string to be a listed three-digit prefix followed by exactly 8
        // digits. So 13812345678 passes, while 12012345678 or a 12-digit number shows an error
        // toast.
        if (Pattern.compile("^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}").matcher(phone).matches()) {
            callback.onResult(dialog.nameInput.getText().toString(),
                    dialog.phoneInput.getText().toString(), dialog.codeInput.getText().toString(),
                    dialog.remarkInput.getText().toString());
            dialog.dismiss();
        } else {
            ToastUtils.show("手机号码不正确");
        }
    }
}

/*
 * On confirmation, opens the dialer with the stored number parsed as the intent's data URI; the
 * dialog is not dismissed here.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.base.BaseDialog;

import app.ui.dialog.ConfirmListener;

public final class DialPhoneAction implements ConfirmListener {

    public final String number;
    public final Context context;

    public DialPhoneAction(String number, Context context) {
        this.number = number;
        this.context = context;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(number));
        // NEW_TASK lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

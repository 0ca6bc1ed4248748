/*
 * Confirm handler for a dialog. Confirming sends packageList to
 * XXPermissions.getSmartPermissionIntent and opens the resulting screen for a result. Cancelling
 * is handed on to DialogUtils.apply.
 */
package app.captcha;

import android.app.Activity;
import android.content.Intent;

import com.base.BaseDialog;

import java.util.List;

import app.ui.dialog.ConfirmListener;
import app.ui.dialog.DialogUtils;
import com.hjq.permissions.XXPermissions;

public final class PackageSelectDialogAction implements ConfirmListener {
    public final Activity activity;
    public final List packageList;

    public PackageSelectDialogAction(Activity activity, List packageList) {
        this.activity = activity;
        this.packageList = packageList;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        Intent intent = XXPermissions.getSmartPermissionIntent(activity, this.packageList);
        // Request code 1025 is what the activity's onActivityResult must check for to see this
        // screen's return.
        activity.startActivityForResult(intent, 1025);

    }

    @Override
    public void onCancel(BaseDialog dialog) {
        // Passes this listener and the dialog on, leaving the cancel behaviour to DialogUtils.
        DialogUtils.apply(this, dialog);
    }
}

package app.captcha;

import android.app.Activity;
import android.content.Intent;

import com.base.BaseDialog;

import java.util.List;

import app.ui.dialog.ConfirmListener;
import app.ui.dialog.DialogUtils;
import l.v.a.w_2;
import l.v.a.y_2;

public final class PackageSelectDialogAction implements ConfirmListener {
    public final Activity activity;
    public final List packageList;

    public PackageSelectDialogAction(Activity activity, List packageList) {
        this.activity = activity;
        this.packageList = packageList;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        Activity activity = this.activity;
        Intent intent = w_2.j(activity, this.packageList);
        // Request code 1025 must match the value checked when the activity handles the result.
        y_2.startActivityForResult(activity, intent, 1025);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        DialogUtils.apply(this, dialog);
    }
}

/*
 * Message dialog callback for UninstallManagerActivity. Confirming asks Utils.uninstallApp to
 * remove each app in the given list, in list order, and then closes the dialog. Cancelling only
 * closes it.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.entity.UnInstallEntity;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.activity.UninstallManagerActivity;

import java.util.List;

import app.ui.dialog.MessageDialogListener;

public class UninstallConfirmListener implements MessageDialogListener {

    public final UninstallManagerActivity activity;
    public final List list;

    public UninstallConfirmListener(UninstallManagerActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // Every element must be an UnInstallEntity or the cast throws; an empty list just closes
        // the dialog.
        for (int i = 0; i < list.size(); i++) {
            String appPkg = ((UnInstallEntity) list.get(i)).getPackage_name();
            Utils.uninstallApp(activity.getContext(), appPkg);
        }
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        if (dialog != null)
            dialog.dismiss();
    }

}

/*
 * Centered dialog naming a downloaded game, which installs the given APK file when the confirm
 * view is tapped. It reuses the generic message layout and replaces the title, the message and the
 * confirm label. Both buttons go through onClick, which always ends by closing the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.Utils;

import java.io.File;

/**
 * 安装包下载完成后询问是否安装
 */
public final class ApkInstallDialogBuilder extends BaseDialog.Builder<ApkInstallDialogBuilder> {

    public EmptyCallback listener;

    /**
     * The file must already exist when confirm is tapped, because it is handed straight to the
     * installer.
     */
    public final File apkFile;
    public final TextView cancelView;
    public final TextView confirmView;

    public ApkInstallDialogBuilder(Context context, String gameName, File apkFile) {
        super(context);
        this.apkFile = apkFile;
        setContentView(R.layout.dialog_message);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);

        cancelView = findViewById(R.id.tv_dialog_cancel);
        confirmView = findViewById(R.id.tv_dialog_confirm);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText("安装提示");
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(gameName + " 已下载完成，是否立即安装？");
        confirmView.setText("安装");
        setOnClickListener(cancelView, confirmView);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmView) {
            // The install is started before the dismiss, while the dialog's context is still live.
            Utils.installApk(getContext(), apkFile);
        }
        // Reached for either button, so cancel simply closes.
        dismiss();
    }
}

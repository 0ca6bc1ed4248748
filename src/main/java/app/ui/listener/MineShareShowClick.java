/*
 * Click listener that opens a ShareDialog built from MineShareActivity's context, with the
 * activity itself as the dialog's second argument.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.MineShareActivity;

import app.ui.dialog.ShareDialog;

public final class MineShareShowClick implements View.OnClickListener {
    public final MineShareActivity activity;


    @Override
    public final void onClick(View v) {
        new ShareDialog(activity.getContext(), activity).show();
    }

    public MineShareShowClick(MineShareActivity mineShareActivity) {
        this.activity = mineShareActivity;
    }
}

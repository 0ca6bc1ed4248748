/*
 * A menu that slides in from the bottom with three rows. The high and common rows pass callback to
 * EnableClickListener and DisableClickListener respectively, and the cancel row only closes the
 * dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;

import app.ui.callback.HighPlaySwitchListener;

/**
 * 底部菜单：华中高配或普通节点，选中后交给 callback
 */
public final class BottomMenuDialogBuilder extends BaseDialog.Builder<BottomMenuDialogBuilder> {

    public BottomMenuDialogBuilder(Context context, HighPlaySwitchListener callback) {
        super(context);
        setContentView(R.layout.dialog_bottom_menu);
        setAnimStyle(AnimAction.ANIM_BOTTOM);
        setGravity(Gravity.BOTTOM);

        findViewById(R.id.tv_menu_high).setOnClickListener(new EnableClickListener(callback));
        findViewById(R.id.tv_menu_common).setOnClickListener(new DisableClickListener(callback));
        // This builder is handed over so that listener can dismiss the dialog.
        findViewById(R.id.tv_menu_cancel).setOnClickListener(new DismissClickListener(this));
    }
}

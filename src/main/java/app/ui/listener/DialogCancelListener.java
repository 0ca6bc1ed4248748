/*
 * When the dialog is dismissed, closes it if present and then finishes the activity held by the
 * given PostPostsListener, so a dismissal also leaves that screen.
 */
package app.ui.listener;

import com.base.BaseDialog;


import java.util.Objects;

public final class DialogCancelListener implements BaseDialog.OnDismissListener {
    public final PostPostsListener holder;

    @Override
    public final void onDismiss(BaseDialog dialog) {
        // With no holder this throws NullPointerException before any dismiss.
        Objects.requireNonNull(holder);
        if (dialog != null) {
            dialog.dismiss();
        }
        holder.activity.finish();
    }

    public DialogCancelListener(PostPostsListener holder) {
        this.holder = holder;
    }
}

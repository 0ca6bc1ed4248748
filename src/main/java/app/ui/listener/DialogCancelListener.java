package app.ui.listener;

import com.base.BaseDialog;

import app.ui.dialog.DismissCallback;

import java.util.Objects;

public final class DialogCancelListener implements DismissCallback {
    public final PostPostsListener holder;

    @Override
    public final void onDismiss(BaseDialog dialog) {
        PostPostsListener holder = this.holder;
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

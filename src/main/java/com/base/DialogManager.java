/*
 * Queues dialogs per LifecycleOwner so that only the head of the queue is shown, moving on to the
 * next dialog when the head is dismissed. One manager per owner lives in a static map. It observes
 * the owner's lifecycle and, on destroy, unregisters itself, drops its map entry and clears the
 * queue.
 */
package com.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc   : 对话框排队显示：同一个 LifecycleOwner 的对话框一个关闭后再显示下一个，它销毁时全部清除
 */
public final class DialogManager implements LifecycleEventObserver, BaseDialog.OnDismissListener {

    private static final HashMap<LifecycleOwner, DialogManager> DIALOG_MANAGER = new HashMap<>();

    /**
     * Creating a manager also adds it as a lifecycle observer, so later calls for the same owner
     * return the same instance until the owner is destroyed.
     */
    public static DialogManager getInstance(LifecycleOwner lifecycleOwner) {
        DialogManager dialogManager = DIALOG_MANAGER.get(lifecycleOwner);
        if (dialogManager == null) {
            dialogManager = new DialogManager(lifecycleOwner);
            DIALOG_MANAGER.put(lifecycleOwner, dialogManager);
        }
        return dialogManager;
    }

    /** 排队中的对话框，第一个是正在显示的 */
    private final List<BaseDialog> mDialogs = new ArrayList<>();

    private DialogManager(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * 排队显示 Dialog
     */
    public void addShow(BaseDialog dialog) {
        mDialogs.add(dialog);
        // A size of 1 means nothing was showing, so the new dialog is shown at once; otherwise it
        // waits its turn.
        if (mDialogs.size() == 1) {
            showFirst();
        }
    }

    /**
     * 取消所有 Dialog 的显示
     */
    public void clearShow() {
        if (mDialogs.isEmpty()) {
            return;
        }
        BaseDialog first = mDialogs.get(0);
        // The listener is removed before dismissing so that onDismiss doesn't advance the queue
        // and show a dialog that is about to be cleared.
        first.removeOnDismissListener(this);
        if (first.isShowing()) {
            first.dismiss();
        }
        mDialogs.clear();
    }

    private void showFirst() {
        BaseDialog first = mDialogs.get(0);
        first.addOnDismissListener(this);
        first.show();
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        // Removing this dialog makes the next one the head, and that one is shown immediately.
        dialog.removeOnDismissListener(this);
        mDialogs.remove(dialog);
        if (!mDialogs.isEmpty()) {
            showFirst();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        DIALOG_MANAGER.remove(source);
        clearShow();
    }
}

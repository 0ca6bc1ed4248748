/*
 * Shows a loading dialog that cannot be closed by an outside touch and, on every show, spins its
 * image one full turn per duration, repeating endlessly.
 */
package com.lormedex.ydn.widget.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormedex.ydn.R;

import app.ui.dialog.LoadingDialogDismissListener;

public class LoadingDialog extends Dialog {

    public AppCompatImageView loadingImage;

    public ObjectAnimator rotateAnimator = null;

    /**
     * Milliseconds per full turn; it is read in show(), so set it before calling show().
     */
    public long duration = 2000;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
    }


    @Override
    public void show() {
        super.show();

        setCanceledOnTouchOutside(false);

        // This runs after super.show() because the first show triggers onCreate, which sets the
        // layout.
        loadingImage = findViewById(R.id.img_loading);

        // A new animator is built on each show, replacing the stored reference.
        rotateAnimator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0f, 360f);
        rotateAnimator.setDuration(duration);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.start();
        setOnDismissListener(new LoadingDialogDismissListener(this));

    }

}

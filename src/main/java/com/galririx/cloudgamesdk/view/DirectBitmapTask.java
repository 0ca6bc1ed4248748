/*
 * Runnable that sets the cursor image of the handler's controller to the bitmap fixed when the
 * task was built, rather than the handler's current one.
 */
package com.galririx.cloudgamesdk.view;

import android.graphics.Bitmap;

public class DirectBitmapTask implements Runnable {
    public final CloudGameController.MessageHandler pending;
    public final Bitmap bitmap;

    public DirectBitmapTask(CloudGameController.MessageHandler pending, Bitmap bitmap) {
        this.pending = pending;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        CloudGameController.getCursorImage(this.pending.controller).setImageBitmap(this.bitmap);
    }
}

/*
 * Runnable that sets the controller's cursor image to the handler's cursorBitmap as it is when run
 * executes.
 */
package com.galririx.cloudgamesdk.view;

public class PendingBitmapTask implements Runnable {
    public final CloudGameController.MessageHandler pending;

    public PendingBitmapTask(CloudGameController.MessageHandler pending) {
        this.pending = pending;
    }

    @Override
    public void run() {
        CloudGameController.getCursorImage(this.pending.controller).setImageBitmap(this.pending.cursorBitmap);
    }
}

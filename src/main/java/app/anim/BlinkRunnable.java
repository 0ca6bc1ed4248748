/*
 * Performs one step of a roll animation. It lights a cell, advances the shared position stored in
 * the owning RollRunnable and adjusts that runnable's delay. It then runs the first callback so
 * the next step can be scheduled.
 */
package app.anim;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class BlinkRunnable implements Runnable {
    public final View view;
    public final Drawable drawable;
    public final int frameCount;
    public final int stopIndex;
    public final Runnable[] callbacks;
    public final RollRunnable owner;

    public BlinkRunnable(RollRunnable owner, View view, Drawable drawable, int frameCount, int stopIndex, Runnable[] callbacks) {
        this.owner = owner;
        this.view = view;
        this.drawable = drawable;
        this.frameCount = frameCount;
        this.stopIndex = stopIndex;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        view.setBackground(drawable);
        // Position wraps with frameCount. For example, position 7 with frameCount 8 becomes 0.
        int position = (owner.position + 1) % frameCount;
        owner.position = position;
        // skip the stop index and count one more lap
        if (position == stopIndex) {
            position++;
            owner.position = position % frameCount;
            owner.laps++;
            owner.ticks++;
        }
        // The delay moves by 50 ms toward 500: 300 becomes 350 and 600 becomes 550, while exactly
        // 500 becomes 450.
        int delay = owner.delay;
        if (delay < 500) {
            delay += 50;
        } else {
            delay -= 50;
        }
        owner.delay = delay;
        // Only the first callback is run, so the array needs at least one element.
        callbacks[0].run();
    }
}

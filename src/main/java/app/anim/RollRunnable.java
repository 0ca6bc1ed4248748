/*
 * Drives a lucky-draw roll over the children of a container. Each run darkens the current child
 * and posts a BlinkRunnable that lights it after the current delay. The blink advances the shared
 * position and runs callbacks[0] to continue. The roll ends when the position reaches finalIndex
 * after at least two laps, or when ticks exceeds 20. Either way the dialog is shown, member info
 * is reloaded and luckBusy is cleared. BlinkRunnable mutates position, laps, delay and ticks.
 */
package app.anim;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import app.ui.listener.FreeAreaCallback;
import app.ui.listener.FreeAreaListener;
import com.lormedex.ydn.R;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;

public class RollRunnable implements Runnable {
    public final int startValue;
    public final RollHost host;
    public final int finalIndex;
    public final int stopIndex;
    public final ViewGroup container;
    public final Context context;
    public final Handler handler;
    public final int childCount;
    public final Runnable[] callbacks;
    public final RollListener listener;
    public int position;
    public int laps;
    public int delay;
    public int ticks;

    @Override
    public void run() {
        ((FreeAreaCallback) host).activity.luckBusy = true;
        // Laps rise only when a blink steps over stopIndex, so the roll must pass that index twice
        // before it can stop at finalIndex.
        if (position == finalIndex && laps >= 2) {
            // This removes pending posts of this runnable only.
            handler.removeCallbacks(this);
            if (listener != null) {
                FreeAreaActivity activity = ((FreeAreaListener) listener).activity;
                activity.dialog.show();
                activity.loadMemberInfo();
                ((FreeAreaCallback) host).activity.luckBusy = false;
            }
        } else {
            // The child at stopIndex is never lit. This branch steps past it and continues through
            // callbacks[0] with no delay, without counting a lap or tick.
            if (position != stopIndex) {
                View childAt = container.getChildAt(position);
                // The blink applies the red-light drawable later; the child is set black now so it
                // stays dark until then.
                Drawable drawable = context.getResources().getDrawable(R.drawable.shape_circle_red_light, null);
                childAt.setBackground(context.getResources().getDrawable(R.drawable.shape_circle_black, null));
                BlinkRunnable blink = new BlinkRunnable(this, childAt, drawable, childCount, stopIndex, callbacks);
                handler.postDelayed(blink, delay);
            } else {
                position = (position + 1) % childCount;
                callbacks[0].run();
            }
        }
        // Ticks rise only when a blink steps over stopIndex, so this cap ends a roll after 21 such
        // passes even if finalIndex was never reached.
        if (ticks > 20) {
            // LuckDrawListener makes a handler per draw, so this also drops the blink posted above
            // and the roll ends here.
            handler.removeCallbacksAndMessages(null);
            FreeAreaActivity activity = ((FreeAreaListener) listener).activity;
            activity.dialog.show();
            activity.loadMemberInfo();
            ((FreeAreaCallback) host).activity.luckBusy = false;
        }
    }

    public RollRunnable(int startValue, RollHost host, int finalIndex, int stopIndex, ViewGroup container, Context context, Handler handler, int childCount, Runnable[] callbacks, RollListener listener) {
        this.startValue = startValue;
        this.host = host;
        this.finalIndex = finalIndex;
        this.stopIndex = stopIndex;
        this.container = container;
        this.context = context;
        this.handler = handler;
        this.childCount = childCount;
        this.callbacks = callbacks;
        this.listener = listener;
        // A roll starts at child 0 with no laps, using startValue as the first delay in
        // milliseconds.
        this.position = 0;
        this.laps = 0;
        this.delay = this.startValue;
        this.ticks = 0;
    }
}

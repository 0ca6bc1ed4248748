/*
 * Keeps a FreeAreaActivity reference for a RollListener and adds no callback logic of its own.
 */
package app.ui.listener;

import app.anim.RollListener;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;

public final class FreeAreaListener implements RollListener {

    public final FreeAreaActivity activity;

    public FreeAreaListener(FreeAreaActivity activity) {
        this.activity = activity;
    }
}

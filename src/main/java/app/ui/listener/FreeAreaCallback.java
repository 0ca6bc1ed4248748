/*
 * Implements RollHost while holding a public reference to FreeAreaActivity; it declares no members
 * beyond that field.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.FreeAreaActivity;

import app.anim.RollHost;

public final class FreeAreaCallback implements RollHost {

    public final FreeAreaActivity activity;

    public FreeAreaCallback(FreeAreaActivity activity){
        this.activity = activity;
    }
}

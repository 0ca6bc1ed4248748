/*
 * Click handler that turns high-play off by calling applyHighPlay(false) on the callback it holds;
 * a null callback throws on click.
 */
package app.ui.dialog;

import android.view.View;

import app.ui.callback.HighPlaySwitchListener;

public final class DisableClickListener implements View.OnClickListener {

    public final HighPlaySwitchListener callback;

    public DisableClickListener(HighPlaySwitchListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.applyHighPlay(false);
    }

}

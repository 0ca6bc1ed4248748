/*
 * Click handler that turns high-play on through applyHighPlay(true); the callback given at
 * construction must be non-null.
 */
package app.ui.dialog;

import android.view.View;

import app.ui.callback.HighPlaySwitchListener;

public final class EnableClickListener implements View.OnClickListener {

    public final HighPlaySwitchListener callback;

    public EnableClickListener(HighPlaySwitchListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.applyHighPlay(true);
    }

}

/*
 * Keeps a VerifiedActivity in a final field; it declares no behaviour of its own.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.VerifiedActivity;

public final class VerifiedPresenter {
    public final VerifiedActivity activity;

    public VerifiedPresenter(VerifiedActivity activity) {
        this.activity = activity;
    }
}

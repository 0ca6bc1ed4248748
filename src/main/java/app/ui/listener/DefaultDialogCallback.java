/*
 * Shared stateless instance that overrides nothing of the blind box listener.
 */
package app.ui.listener;

import app.ui.dialog.BlindBoxClickListener;

public final class DefaultDialogCallback implements BlindBoxClickListener {

    public static final DefaultDialogCallback INSTANCE = new DefaultDialogCallback();
}

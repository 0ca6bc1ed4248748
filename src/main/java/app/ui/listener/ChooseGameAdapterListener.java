/*
 * Holds a ChooseGameActivity for the game adapter's item clicks; this class declares no handler
 * methods of its own.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.ChooseGameActivity;
import com.lormedex.ydn.ui.adapter.ChooseGameAdapter;

public final class ChooseGameAdapterListener implements ChooseGameAdapter.OnItemClickListener {
    public final ChooseGameActivity activity;

    public ChooseGameAdapterListener(ChooseGameActivity activity) {
        this.activity = activity;
    }
}

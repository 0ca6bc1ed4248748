/*
 * Item-click listener for the config list adapter that keeps a final reference to a
 * ConfigControlView; it declares nothing beyond that field and its constructor.
 */
package app.control;

import com.lormedex.ydn.ui.adapter.ConfigListAdapter;
import com.lormedex.ydn.widget.createView.ConfigControlView;

public final class ConfigListListener implements ConfigListAdapter.OnItemClickListener {

    public final ConfigControlView controlView;

    public ConfigListListener(ConfigControlView controlView) {
        this.controlView = controlView;
    }
}

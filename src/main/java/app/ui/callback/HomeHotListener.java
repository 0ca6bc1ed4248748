/*
 * Holds the home fragment for the home hot adapter's item listener interface. The class body
 * declares only that field and its constructor.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.HomeHotAdapter;
import com.lormedex.ydn.ui.fragment.HHomeFragment;

public final class HomeHotListener implements HomeHotAdapter.HomeHotItemListener {

    public final HHomeFragment fragment;

    public HomeHotListener(HHomeFragment fragment) {
        this.fragment = fragment;
    }

}

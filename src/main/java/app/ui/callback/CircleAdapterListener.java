/*
 * Item-click listener for the circle adapter that holds the circle fragment given to its
 * constructor.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.CircleAdapter;
import com.lormedex.ydn.ui.fragment.CircleFragment;

public final class CircleAdapterListener implements CircleAdapter.OnItemClickListener {
    public final CircleFragment fragment;

    public CircleAdapterListener(CircleFragment fragment) {
        this.fragment = fragment;
    }
}

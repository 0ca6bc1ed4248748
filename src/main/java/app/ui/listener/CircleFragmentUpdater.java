/*
 * Applies a new sort key to the circle page currently shown in the activity's ViewPager and
 * reloads that fragment's list from page 1.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.CircleActivity;
import com.lormedex.ydn.ui.fragment.CircleFragment;

public final class CircleFragmentUpdater {
    public final CircleActivity activity;

    public final void updateCurrentFragment(String sort) {
        int currentItem = activity.view_pager.getCurrentItem();
        // The cast expects the adapter to return a CircleFragment for the current page. Any other
        // type throws ClassCastException.
        CircleFragment fragment = (CircleFragment) activity.pagerAdapter.getItem(currentItem);
        fragment.sort = sort;
        fragment.loadList(1);
    }

    public CircleFragmentUpdater(CircleActivity bindCircleActivity) {
        this.activity = bindCircleActivity;
    }
}

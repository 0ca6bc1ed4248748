package app.ui.callback;

import android.view.View;

import com.lormedex.ydn.ui.fragment.CircleFragment.CircleItemHolder;

/**
 * Each tap passes the position captured at construction to the fragment's loadList.
 */
public final class CircleItemTapListener implements View.OnClickListener {
    
    public final CircleItemHolder owner;
    public final int position;
    
    @Override
    public final void onClick(final View view) {
        this.owner.fragment.loadList(this.position);
    }
    
    public CircleItemTapListener(final CircleItemHolder owner, final int position) {
        super();
        this.owner = owner;
        this.position = position;
    }
}

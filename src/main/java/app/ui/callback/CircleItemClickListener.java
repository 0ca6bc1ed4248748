/*
 * Click handler that reloads the circle fragment's list for the position fixed at construction, so
 * one instance serves exactly one position.
 */
package app.ui.callback;

import android.view.View;

import com.lormedex.ydn.ui.fragment.CircleFragment;

public final class CircleItemClickListener implements View.OnClickListener {
    
    public final CircleFragment owner;
    public final int position;
    
    @Override
    public final void onClick(final View view) {
        this.owner.loadList(this.position);
    }
    
    public CircleItemClickListener(final CircleFragment owner, final int position) {
        super();
        this.owner = owner;
        this.position = position;
    }
}

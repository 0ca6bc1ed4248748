/*
 * On click, asks the collect screen to load the list for the position captured at construction.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.CollectActivity;

public final class CollectItemClick implements View.OnClickListener {
    public final  CollectActivity listener;
    public final  int position;

    public CollectItemClick(CollectActivity listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        listener.loadList(position);
    }
}

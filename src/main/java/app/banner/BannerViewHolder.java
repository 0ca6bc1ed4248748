/*
 * RecyclerView view holder for one banner page; the adapter finds its child views by id through
 * itemView.
 */
package app.banner;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BannerViewHolder<T> extends RecyclerView.ViewHolder {

    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        new SparseArray();
    }

}

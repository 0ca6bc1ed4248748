/*
 * Holds a banner page whose root view is itself the ImageView.
 */
package app.widget.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Banner 图片页（item_gallery_image，根视图即 ImageView） */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(@NonNull View view) {
        super(view);
        // Throws ClassCastException if the inflated root is not an ImageView.
        this.imageView = (ImageView) view;
    }
}

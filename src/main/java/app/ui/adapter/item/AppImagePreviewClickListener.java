/*
 * Opens a full-screen image preview when a screenshot on the app detail page is clicked. It passes
 * the whole image list and the clicked position.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.activity.ImagePreviewActivity;
import com.lormedex.ydn.ui.adapter.AppImageAdapter;

import java.util.List;

import app.ui.listener.AppDetailImageListener;

public final class AppImagePreviewClickListener implements View.OnClickListener {
    public final AppImageAdapter.ImageViewHolder holder;
    public final int position;

    public AppImagePreviewClickListener(AppImageAdapter.ImageViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.itemListener != null) {
            AppDetailActivity activity = ((AppDetailImageListener) holder.adapter.itemListener).activity;
            // The list is read from the activity's imageAdapter at click time. The position is
            // passed on unchanged as the start index, so it must index into that list.
            List<String> data = activity.imageAdapter.getData();
            ImagePreviewActivity.start(activity.getContext(), data, position);
        }
    }
}

/*
 * Turns the choice from a post-type dialog into a choosePhoto call on PostPostsActivity. Item id 1
 * passes true and id 2 passes false, other ids do nothing, and a non-null dialog is always
 * dismissed.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.ui.activity.PostPostsActivity;

import java.util.Objects;

import app.ui.dialog.ItemSelectListener;

public final class PostTypeSelectListener implements ItemSelectListener {
    public final PostPostsActivity activity;

    @Override
    public final void onItemSelected(BaseDialog baseDialog, CommonItemEntity commonItemEntity) {
        PostPostsActivity postPostsActivity = activity;
        // Throws NullPointerException before any action if the activity is null.
        Objects.requireNonNull(postPostsActivity);
        int id = commonItemEntity.getId();
        if (2 == id) {
            postPostsActivity.choosePhoto(false);
        } else if (1 == id) {
            postPostsActivity.choosePhoto(true);
        }
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
    }

    public PostTypeSelectListener(PostPostsActivity postPostsActivity) {
        this.activity = postPostsActivity;
    }
}

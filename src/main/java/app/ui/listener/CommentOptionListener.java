/*
 * Carries out the choice made in a comment's option dialog in CircleDetailActivity. Item id 1
 * copies the content to the clipboard. Item id 2 posts a delete request for the comment, and the
 * reply goes through HttpCallback to CircleDetailReloadListener. Any other id does nothing, and a
 * non-null dialog is always dismissed afterwards.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.CirclePostsEntity;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.StringUtils;
import com.lormedex.ydn.ui.activity.CircleDetailActivity;

import java.util.HashMap;
import java.util.Objects;

import app.ui.dialog.ItemSelectListener;

public final class CommentOptionListener implements ItemSelectListener {
    public final CircleDetailActivity activity;
    public final CirclePostsEntity post;

    @Override
    public final void onItemSelected(BaseDialog baseDialog, CommonItemEntity commonItemEntity) {
        CircleDetailActivity detailActivity = activity;
        CirclePostsEntity postsEntity = post;
        // With a null activity this throws NullPointerException before any action is taken, and
        // the dialog is not dismissed.
        Objects.requireNonNull(detailActivity);
        int id = commonItemEntity.getId();
        if (1 == id) {
            StringUtils.copyContentToClipboard(postsEntity.getContent());
        } else if (2 == id) {
            long commentId = postsEntity.getCommentId();
            HashMap hashMap = new HashMap();
            // The id is boxed as a Long, so the JSON body carries commentId as a number.
            hashMap.put("commentId", Long.valueOf(commentId));
            // The activity is passed to EasyHttp.post as the request's host and is also wrapped by
            // the listener that handles the reply.
            EasyHttp.post(detailActivity).api(YdnApi.commentDle).json(hashMap).request(new HttpCallback<>(new CircleDetailReloadListener(detailActivity)));
        }
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
    }

    public CommentOptionListener(CircleDetailActivity circleDetailActivity, CirclePostsEntity circlePostsEntity) {
        this.activity = circleDetailActivity;
        this.post = circlePostsEntity;
    }
}
